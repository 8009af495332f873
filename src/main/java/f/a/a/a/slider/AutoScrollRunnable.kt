/*
 * Each run smooth-scrolls the slider's pager to currentPage and advances it, wrapping to 0 once it
 * reaches imageCount.
 */
package f.a.a.a.slider

import androidx.viewpager.widget.ViewPager

class AutoScrollRunnable(private val slider: ImageSlider, private val pager: ViewPager): Runnable {
    override fun run() {
        if (slider.currentPage == slider.imageCount){
            slider.currentPage = 0
        }
        // auto scroll handling
        try {
            pager.setCurrentItem(slider.currentPage++, true)
        } catch (e: Exception){}
    }
}
