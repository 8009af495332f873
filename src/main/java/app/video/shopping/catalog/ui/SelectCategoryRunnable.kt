/*
 * Finds the first category whose three ids all equal the fragment's ids, then selects it in the
 * adapter and scrolls to it. If no category matches, nothing changes.
 */
package app.video.shopping.catalog.ui

import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment

/** Highlights the fragment's current category and scrolls the list to it. */
class SelectCategoryRunnable(
    private val fragment: VideoCatalogFragment,
    private val adapter: CatalogProductAdapter
) : Runnable {
    override fun run() {

        val categoryId = fragment.categoryId
        val subCategoryId = fragment.subCategoryId
        val subSubCategoryId = fragment.subSubCategoryId

        // All three ids must match, so a category with the same categoryId but a different
        // subCategoryId is skipped.
        val index = adapter.categories.indexOfFirst {
            it.categoryId == categoryId && it.subCategoryId == subCategoryId && it.subSubCategoryId == subSubCategoryId
        }

        if (index != -1) {
            adapter.selectedPosition = index
            // The full redraw also removes the highlight from the row that was selected before.
            adapter.notifyDataSetChanged()
        }
        if (index != -1) fragment.binding?.recyclerViewCategory?.scrollToPosition(index)
    }
}
