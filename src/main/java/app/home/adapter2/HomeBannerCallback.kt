/*
 * Replaces the home page's banner list with the received banners and redraws only the banner row
 * at the fragment's bannerPosition.
 */
package app.home.adapter2

import app.remote.model.SliderBanner
import com.belrirex.app.android.home.page_home.HomeNewFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBannerCallback(
    private val fragment: HomeNewFragment
) : Callback<List<SliderBanner>> {

    override fun onResponse(
        call: Call<List<SliderBanner>>,
        response: Response<List<SliderBanner>>
    ) {
        val banners = response.body()
        if (response.isSuccessful && banners != null && fragment.isAttached()) {
            // Clearing and then adding keeps the same list object. An empty reply leaves it empty,
            // while a failed call keeps the old banners.
            fragment.bannerList.clear()
            fragment.bannerList.addAll(banners)
            fragment.homePageAdapter.notifyItemChanged(fragment.bannerPosition)
        }
    }

    override fun onFailure(call: Call<List<SliderBanner>>, t: Throwable) {

    }
}
