/*
 * Runnable that moves a DeliveryFragment's parent pager to a fixed page; it reads fragment.host
 * only when it runs, so host must be set by then.
 */
package app.deal.review;

import androidx.annotation.NonNull;

public class DeliveryPageSetter implements Runnable {
    public final DeliveryFragment fragment;
    public final int page;

    public DeliveryPageSetter(@NonNull DeliveryFragment fragment, int page){
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void run() {
        fragment.host.viewPager.setCurrentItem(page);
    }
}
