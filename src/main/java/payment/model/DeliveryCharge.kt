package payment.model

/**
 * Every field has a default, so a no-argument instance exists. The nullable fields may still be
 * null and must be checked.
 */
data class DeliveryCharge(
    var normalCOD: Int = 0,
    var normalAdvanced: Int = 0,
    var expressCOD: Int = 0,
    var expressAdvanced: Int = 0,
    var newUserDelCharge: Int = 0,
    var bikashDeliveryChargeNew: Int = 0,
    var minPriceLogicForOldUser: Int = 0,
    var cardDelChargeMoreThenOne: Int? = 0,
    var isShouldWorksExpressDelLogic: Boolean? = false,
    var normalTxt: String? = "",
    var expressTxt: String? = ""
)
