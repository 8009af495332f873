/*
 * Handles the sub-category response for a NewCategoryWiseFragment. It gathers the
 * sub-sub-categories that belong to subCategoryId and shows them in a three-column grid, or hides
 * the section when there are none. Tapping a cell writes the picked item's id, routing name and
 * name into the fragment, updates its title and product label, and then calls loadProducts(0).
 */
package app.category.selection

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.SubSubCategoryAdapter
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import f.a.a.a.h.i.category.SubAndSubSubModel
import f.a.a.a.h.i.category.SubSubCategoryModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubCategoriesCallback(
    private val fragment: NewCategoryWiseFragment,
    private val categoryId: Int,
    private val subCategoryId: Int
) : Callback<List<SubAndSubSubModel>> {
    override fun onResponse(call: Call<List<SubAndSubSubModel>>, response: Response<List<SubAndSubSubModel>>) {
        if (!fragment.isAdded) return
        fragment.progressBarsubAndsubSubCat.visibility = View.GONE
        val subCategories = response.body()
        val subSubCategories = ArrayList<SubSubCategoryModel>()
        if (response.isSuccessful && subCategories != null) {
            for (subCategory in subCategories) {
                // Every entry matching subCategoryId contributes its children, so repeated entries
                // are merged into one list. Entries without children are skipped.
                if (subCategory.subCategoryId == subCategoryId && subCategory.subSubcategory != null) {
                    subSubCategories.addAll(subCategory.subSubcategory)
                }
            }
        }
        // An unsuccessful response, a null body and a matching sub-category with no children all
        // end up here alike.
        if (subSubCategories.isEmpty()) {
            fragment.mSubCategoryLayout.visibility = View.GONE
            return
        }
        fragment.mSubCategoryLayout.visibility = View.VISIBLE
        val adapter = SubSubCategoryAdapter(
            subCategories, subSubCategories, fragment.categoryName, categoryId, subCategoryId, 2
        )
        fragment.mRecyclerViewWithOutChild.layoutManager =
            GridLayoutManager(fragment.activity, 3, RecyclerView.VERTICAL, false)
        fragment.mRecyclerViewWithOutChild.adapter = adapter
        adapter.listener = SubSubCategoryAdapter.SubSubCategoryClickListener { position, _ ->
            val subSubCategory = subSubCategories[position]
            fragment.subSubCategoryId = subSubCategory.subSubCategoryId
            fragment.routingName = subSubCategory.categoryRoutingName
            fragment.categoryName = subSubCategory.subSubCategoryName
            // Builds a breadcrumb from the saved category name, the sub-category name and the
            // picked item, for example A > B > C.
            fragment.mTextViewTitle.text = fragment.savedCategoryName + " > " + fragment.subCategoryName + " > " + subSubCategory.subSubCategoryName
            fragment.mTextViewTotalProductThree.text = " \u099f\u09bf " + subSubCategory.subSubCategoryName
            fragment.loadProducts(0)
        }
    }

    override fun onFailure(call: Call<List<SubAndSubSubModel>>, t: Throwable) {
        // A failed request hides both the spinner and the whole section.
        fragment.progressBarsubAndsubSubCat.visibility = View.GONE
        fragment.mSubCategoryLayout.visibility = View.GONE
    }
}
