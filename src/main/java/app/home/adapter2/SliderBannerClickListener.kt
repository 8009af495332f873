/*
 * Reports the selected slide of the image slider to the home adapter's bannerClickListener,
 * passing the banner, its position and its redirection flag.
 */
package app.home.adapter2

import app.home.recommendeddeal.payload.RecommendedDealPayload
import f.a.a.a.slider.ImageSlider

class SliderBannerClickListener(
    private val owner: HomeAdapter,
    private val sliderModel: RecommendedDealPayload
) : ImageSlider.PageSelectedListener {

    override fun onSlideSelected(position: Int) {
        // position indexes sliderBannerList directly, so the slide order must match that list.
        val banner = sliderModel.sliderBannerList!![position]
        owner.bannerClickListener?.onBannerClick(banner, position, banner.redirectionFlag)
    }
}
