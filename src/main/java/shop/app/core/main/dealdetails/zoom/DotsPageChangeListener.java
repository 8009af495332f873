/*
 * Forwards each newly selected page index from a ViewPager to ZoomImageActivity's highlightDot,
 * keeping the activity in a final field. Scroll offsets and scroll-state changes are ignored.
 */
package shop.app.core.main.dealdetails.zoom;

import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.android.deal_details.fragments.ZoomImageActivity;

public class DotsPageChangeListener implements ViewPager.OnPageChangeListener {
    private final ZoomImageActivity activity;

    public DotsPageChangeListener(ZoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.highlightDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
