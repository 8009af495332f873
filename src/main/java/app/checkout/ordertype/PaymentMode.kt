/*
 * Lists the payment modes: INIT plus three payment methods.
 */
package app.checkout.ordertype

enum class PaymentMode {
    INIT,
    COD,
    BIKASH,
    ROCKET
}
