/*
 * Maps one category object from JSON by its snake_case keys.
 */
package app.catalog

import com.google.gson.annotations.SerializedName

/**
 * Position and product count arrive as strings and need parsing before any numeric use.
 */
data class BMCategory(
    @SerializedName("entity_id") var entityId: String,
    @SerializedName("name") var name: String,
    @SerializedName("url_key") var urlKey: String,
    @SerializedName("position") var position: String,
    @SerializedName("product_count") var productCount: String,
)
