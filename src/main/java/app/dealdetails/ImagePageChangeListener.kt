/*
 * Keeps the image counter label in step with the image pager. Only page selection updates the
 * label; the other two callbacks do nothing.
 */
package app.dealdetails

import androidx.viewpager.widget.ViewPager

class ImagePageChangeListener(private val fragment: DealDetailsFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // position starts at 0, so selecting the third of seven images shows "3/7".
        fragment.imageCountText.text = (position + 1).toString() + "/" + fragment.imageCount
    }
}
