/*
 * Forwards item clicks from a HomeCategoryAdapter to adapter.subCategoryClickListener, reordering
 * the arguments to view, position, category. Clicks are dropped while that listener is null.
 */
package app.home.adapter2

import android.view.View
import app.events.Category
import app.home.adapter.HomeCategoryAdapter

internal class ItemClickForwarder(
    private val adapter: HomeAdapter
) : HomeCategoryAdapter.HomeCategoryItemClickListener {

    override fun onItemClick(position: Int, v: View, category: Category) {
        adapter.subCategoryClickListener?.onSubCategoryClick(v, position, category)
    }
}
