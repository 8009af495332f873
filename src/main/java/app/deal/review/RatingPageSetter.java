/*
 * Runnable posted by RatingFragment2.scheduleSetPage; when it runs it sets the parent pager to the
 * stored page, reading fragment.host at that moment.
 */
package app.deal.review;

import androidx.annotation.NonNull;

public class RatingPageSetter implements Runnable {
    public final RatingFragment2 fragment;
    public final int page;

    public RatingPageSetter(@NonNull RatingFragment2 fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        fragment.host.viewPager.setCurrentItem(page);
    }
}
