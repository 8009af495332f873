/*
 * Holds the settings for one on-demand home section: whether it is active, its position and view
 * type, an item count defaulting to 20, category ids defaulting to 0 and an optional routing name.
 */
package app.home.adapter2

internal data class LazyInitData(
    var isActive: Boolean,
    var position: Int,
    var viewType: Int,
    var count: Int = 20,
    var categoryId: Int = 0,
    var subCategoryId: Int = 0,
    var subSubCategoryId: Int = 0,
    var categoryRoutingName: String? = null
) {
    /**
     * Because url is declared outside the primary constructor, it is left out of equals, hashCode,
     * copy and toString. Only the secondary constructor sets it; otherwise it stays empty.
     */
    var url: String = ""

    constructor(
        active: Boolean,
        position: Int,
        viewType: Int,
        count: Int,
        url: String
    ) : this(active, position, viewType, count) {
        this.url = url
    }
}
