/*
 * Lists the order kinds that checkout code can tell apart.
 */
package app.checkout.ordertype

enum class OrderType {
    NONE,
    SINGLE,
    CART,
    EVENT_SINGLE,
    EVENT_CART,
    GROUP_BUY,
    GET_FREE,
    EARN_MONEY,
    BANGLA_MEDS
}
