/*
 * Carries a product id, field type, flag and customer comment, which Gson maps to capitalized JSON
 * keys.
 */
package classified

import com.google.gson.annotations.SerializedName

data class ClassifiedDealDelete(
    @SerializedName("ProductId") var productId: Int,
    @SerializedName("FieldType") var fieldType: String,
    @SerializedName("Flag") var flag: Int,
        @SerializedName("CustomerComment") var customerComment: String
)
