/*
 * Moves the intro pager one page forward with animation, wrapping from index 2 back to 0. It then
 * reposts itself on the activity's handler to run again after 3000 ms.
 */
package feature.app.android.ui.intro;

import com.belrirex.app.android.app_intro.IntroActivity;

public class AutoSlideRunnable implements Runnable {
    public final IntroActivity activity;

    public AutoSlideRunnable(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int next = (activity.viewPager.getCurrentItem() + 1) % 3;
        activity.viewPager.setCurrentItem(next, true);
        activity.handler.postDelayed(this, 3000);
    }
}
