package app.video.shopping.catalog.ui

import com.belrirex.app.android.ui.video_shopping.video_catalog.VideoCatalogFragment

/** Highlights the fragment's current category and scrolls the list to it. */
class SelectCategoryRunnable(private val task: VideoCatalogFragment.CategoriesObserver) : Runnable {
    override fun run() {
        val adapter = task.adapter
        val fragment = task.fragment

        val categoryId = fragment.categoryId
        val subCategoryId = fragment.subCategoryId
        val subSubCategoryId = fragment.subSubCategoryId

        val index = adapter.categories.indexOfFirst {
            it.categoryId == categoryId && it.subCategoryId == subCategoryId && it.subSubCategoryId == subSubCategoryId
        }

        if (index != -1) {
            adapter.selectedPosition = index
            adapter.a_4.b()
        }
        if (index != -1) fragment.binding.listView.o0(index)
    }
}
