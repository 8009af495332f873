/*
 * Enumerates delivery choices: none, normal, express, or both at once.
 */
package app.checkout.ordertype

enum class DeliveryType {
    NONE,
    NORMAL,
    EXPRESS,
    BOTH
}
