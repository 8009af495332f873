package app.product

/**
 * Declares four fixed delivery category constants with no attached behaviour.
 */
enum class DeliveryCategory {
    FirstMerchantFirstProduct, OtherMerchantFirstProduct, SameMerchantOtherProduct, LargeProduct
}
