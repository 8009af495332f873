/*
 * Preloads an inherited order builder with cart item count, event id, delivery mode and event
 * type, and keeps the cart's OrderType.
 */
package app.checkout.ordertype

class OrderBuilder(val cartType: OrderType, cartItemCount: Int, eventId: Int, deliveryMode: Int, eventType: Int) :
    DealInfo.OrderBuilder() {
    init {
        setCartItemCount(cartItemCount)
        setEventId(eventId)
        setDeliveryMode(deliveryMode)
        setEventType(eventType)
    }
}
