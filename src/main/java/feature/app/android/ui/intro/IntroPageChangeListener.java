/*
 * Passes the index of each newly selected intro page to the activity's setActiveDot. Scroll
 * offsets and scroll-state changes are ignored.
 */
package feature.app.android.ui.intro;

import androidx.viewpager.widget.ViewPager;

import com.belrirex.app.android.app_intro.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.setActiveDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
