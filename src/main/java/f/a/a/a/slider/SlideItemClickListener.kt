/*
 * Forwards a clicked slide's position to the slider's pageListener, if set.
 */
package f.a.a.a.slider

class SlideItemClickListener(private val slider: ImageSlider): ImagePagerAdapter.OnItemClickListener{
    override fun onItemClick(position: Int) {
        slider.pageListener?.onSlideSelected(position)
    }
}
