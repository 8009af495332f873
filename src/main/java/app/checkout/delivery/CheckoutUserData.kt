/*
 * Holds one delivery address as district, thana, area and postcode ids and names, plus contact
 * numbers and a selection flag, all defaulting to empty.
 */
package app.checkout.delivery

data class CheckoutUserData(
    var id: Long = 0,
    var districtId: Int = 0,
    var thanaId: Int = 0,
    var areaId: Int = 0,
    var address: String = "",
    var mobile: String = "",
    var alterMobile: String = "",
    var districtName: String = "",
    var thanaName: String = "",
    var areaName: String = "",
    var postCode: String = "",
    var postCodeId: Int = 0,
    var postalInformation: String = "",
    var thirdPartyThanaId: Int = 0,
    var isSelected: Boolean = false
)
