/*
 * Loads the next page of products into a BT_GO_Fragment when the BogoAdapter fires its load-more
 * trigger.
 */
package app.coupon.bogo;

import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;

public class BtGoLoadMoreListener implements Trigger {

    public final BT_GO_Fragment fragment;

    public BtGoLoadMoreListener(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        // placeholder row for the loading indicator
        fragment.events.add(null);
        fragment.eventAdapter.notifyItemInserted(fragment.events.size() - 1);
        // The zero-delay post runs the removal and the request on a later pass of the handler's
        // queue, after fire() returns, which separates the placeholder's insert and remove
        // notifications.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.events.remove(fragment.events.size() - 1);
                int scrollPosition = fragment.events.size();
                fragment.eventAdapter.notifyItemRemoved(scrollPosition);
                int currentSize = scrollPosition;
                Toast.makeText(fragment.getActivity(),
                        PriceFormatter.format(String.valueOf(fragment.pageCount)) + " এর  মধ্যে " + PriceFormatter.format(String.valueOf(currentSize)) + " টি ",
                        Toast.LENGTH_SHORT).show();
                // Ten more items are requested from the current item count only while that count
                // is below pageCount. With 30 of 45 loaded, the request passes 30; with 50 loaded,
                // it stops.
                if (currentSize<fragment.pageCount) {
                    fragment.mLoadMoreProgressBar.setVisibility(View.VISIBLE);
                    fragment.apiService.getDealsByVoucher(fragment.arguments.getInt("voucherId"), currentSize, 10, 0, 0, 0).enqueue(new BtGoLoadMoreCallback(fragment));
                }

            }
        }, 0);
    }
}
