/*
 * Carries one deal id together with its event id and event type.
 */
package app.cart2

data class CartDealDataModel(
    var dealId: Int = 0,
    var eventId: Int = 0,
    var eventType: Int = 0,
)
