/*
 * Holds one spin entry as read from JSON by Gson, where each @SerializedName key, not the Kotlin
 * name, picks the JSON field; for example, "Upperlimit" fills upperLimit and
 * "MinDiscountPercantage" fills minDiscountPercentage.
 */
package app.bogo.products

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. The String fields
 * are nullable, so a JSON null replaces their "" default. The secondary constructor passes its
 * values by position, so reordering these parameters would put its literals in other fields.
 */
data class SpinData(
    @SerializedName("EventId") var eventId: Int = 0,
    @SerializedName("EventName") var eventName: String? = "",
    @SerializedName("CategoryId") var categoryId: Int = 0,
    @SerializedName("SubCategoryId") var subCategoryId: Int = 0,
    @SerializedName("SubSUbCategoryId") var subSUbCategoryId: Int = 0,
    @SerializedName("LowerLimit") var lowerLimit: Int = 0,
    @SerializedName("Upperlimit") var upperLimit: Int = 0,
    @SerializedName("LowestPrice") var lowestPrice: Int = 0,
    @SerializedName("HighestPrice") var highestPrice: Int = 0,
    @SerializedName("MinDiscountPercantage") var minDiscountPercentage: Int = 0,
    @SerializedName("MaxDiscountPercantage") var maxDiscountPercentage: Int = 0,
    @SerializedName("OrderBy") var orderBy: String? = "",
    @SerializedName("SortBy") var sortBy: String? = "",
    @SerializedName("ImageUrl") var imageUrl: String? = "",
    @SerializedName("ColorCode") var colorCode: String? = "",
    @SerializedName("ValidPayment") var validPayment: List<Int> = emptyList(),
    @SerializedName("ActionUrl") var actionUrl: String? = "",
) {
    // Entry that carries only an id and an image, shown in the default colour.
    constructor(
        eventId: Int,
        imageUrl: String?,
    ) : this(
        eventId,
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        0,
        "",
        "",
        imageUrl,
        "#f7941d",
        emptyList(),
        "",
    )
}
