/*
 * Loads the category list for the home section at the fragment's sectionIndex. A non-empty list
 * replaces categoryList and ends that section's loading state. An empty list, an unsuccessful or
 * bodiless response, or a network failure each mark the section failed and remove it from
 * sections. Nothing changes once the fragment is no longer attached.
 */
package app.home.adapter2

import app.remote.model.ObteraCategory
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeSectionCallback(
    private val fragment: HomeNewFragment
) : Callback<List<ObteraCategory>> {

    override fun onResponse(
        call: Call<List<ObteraCategory>>,
        response: Response<List<ObteraCategory>>
    ) {
        val categories = response.body()
        if (response.isSuccessful && categories != null && fragment.isAttached()) {
            if (categories.isNotEmpty()) {
                fragment.categoryList.clear()
                fragment.categoryList.addAll(categories)
                fragment.sections[fragment.sectionIndex].isLoading = false
                fragment.homePageAdapter.notifyItemChanged(fragment.sectionIndex)
            } else {
                fragment.sections[fragment.sectionIndex].isFailed = true
                // Removal shifts later sections down by one. For example, with five sections and
                // sectionIndex 2, old rows 3 and 4 become rows 2 and 3, and sectionIndex itself is
                // not changed here.
                fragment.sections.removeAt(fragment.sectionIndex)
                fragment.homePageAdapter.notifyItemRemoved(fragment.sectionIndex)
            }
        } else if (fragment.isAttached()) {
            fragment.sections[fragment.sectionIndex].isFailed = true
            fragment.sections.removeAt(fragment.sectionIndex)
            fragment.homePageAdapter.notifyItemRemoved(fragment.sectionIndex)
        }
    }

    override fun onFailure(call: Call<List<ObteraCategory>>, t: Throwable) {
        val message = t.message
        if (fragment.isAttached()) {
            fragment.sections[fragment.sectionIndex].isFailed = true
            fragment.sections.removeAt(fragment.sectionIndex)
            fragment.homePageAdapter.notifyItemRemoved(fragment.sectionIndex)
        }
    }
}
