/*
 * Plain mutable holder for a product's id, name, quantity, price, company, SKU and extra text.
 */
package app.fenberex

class FenbeRexModel {
    var productId = 0

    var productName = ""

    /**
     * Quantity is kept as text and defaults to "1".
     */
    var productQuantity = "1" // ToDo: change this productQuantity to Int

    var productPrice: String? = null

    var productCompanyName: String? = null

    var sku: String = "" // SKU = Stock Keeping Unit

    var extraInfo = ""

    constructor()
    /**
     * Sets six fields; extraInfo keeps its empty default.
     */
    constructor(productId: Int, productName: String, productQuantity: String, productPrice: String, productCompanyName: String, sku: String) {
        this.productId = productId
        this.productName = productName
        this.productQuantity = productQuantity
        this.productPrice = productPrice
        this.productCompanyName = productCompanyName
        this.sku = sku
    }


    override fun toString(): String {
        // Prints every field except extraInfo, quoting the text ones, so an unset price or company
        // name shows as 'null'.
        return "FenbeRexModel{id=" + 0 +
            ", productId=" + productId +
            ", productName='" + productName + '\'' +
            ", productQuantity='" + productQuantity + '\'' +
            ", productPrice='" + productPrice + '\'' +
            ", productCompanyName='" + productCompanyName + '\'' +
            ", sku='" + sku + '\'' +
            '}'
    }
}
