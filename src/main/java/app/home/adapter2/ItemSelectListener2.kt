/*
 * Passes a subcategory tap from HomeCategoryAdapter unchanged to the home adapter's
 * subCategoryClickListener; if no listener is set, nothing happens.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.HomeCategoryAdapter
import app.events.Category

class ItemSelectListener2(private val owner: HomeAdapter) : HomeCategoryAdapter.HomeCategoryItemClickListener {
    override fun onItemClick(position: Int, itemView: View, category: Category) {
        owner.subCategoryClickListener?.onSubCategoryClick(itemView, position, category)

    }

}
