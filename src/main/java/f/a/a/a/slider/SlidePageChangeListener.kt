/*
 * When a page becomes selected, marks its position in the slider's indicator adapter and redraws
 * every dot; scroll callbacks are ignored.
 */
package f.a.a.a.slider

import androidx.viewpager.widget.ViewPager

class SlidePageChangeListener(private val slider: ImageSlider): ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        slider.indicatorAdapter?.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
