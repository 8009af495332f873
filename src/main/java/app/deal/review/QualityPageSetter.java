/*
 * Runnable that sets a QualityFragment's parent pager to a stored page, reading fragment.host only
 * when it runs.
 */
package app.deal.review;

import androidx.annotation.NonNull;

public class QualityPageSetter implements Runnable {
    public final QualityFragment fragment;
    public final int page;

    public QualityPageSetter(@NonNull QualityFragment fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        fragment.host.viewPager.setCurrentItem(page);
    }
}
