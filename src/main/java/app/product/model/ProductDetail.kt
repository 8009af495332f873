package app.product.model

/**
 * ProductDetail is a shorter name for ProductData holding a Product.
 */
typealias ProductDetail = ProductData<Product>
