package app.product

/**
 * Declares three fixed product type constants with no attached data or behaviour.
 */
enum class ProductType {
    Nonperishable, Perishable, SpecialMerchant
}
