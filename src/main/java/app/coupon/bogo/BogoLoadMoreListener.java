/*
 * Adds the next page of deals to a BogoFragment when the deal adapter fires its load-more trigger.
 */
package app.coupon.bogo;

import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import com.belrirex.app.android.coupon_management.BogoFragment;

public class BogoLoadMoreListener implements Trigger {

    public final BogoFragment fragment;

    public BogoLoadMoreListener(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        // placeholder row for the loading indicator
        fragment.bogoItems.add(null);
        fragment.dealAdapter.notifyItemInserted(fragment.bogoItems.size() - 1);
        // With a zero delay, the runnable runs on a later pass of the handler's queue after fire()
        // has returned, so the placeholder's insertion and removal are separate adapter updates.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.bogoItems.remove(fragment.bogoItems.size() - 1);
                int scrollPosition = fragment.bogoItems.size();
                fragment.dealAdapter.notifyItemRemoved(fragment.bogoItems.size());
                int currentSize = scrollPosition;
                if (fragment.getActivity()!=null){
                    Toast.makeText(fragment.getActivity(),
                            PriceFormatter.format(String.valueOf(fragment.loadedPage)) + " এর  মধ্যে " + PriceFormatter.format(String.valueOf(currentSize)) + " টি ",
                            Toast.LENGTH_SHORT).show();
                }

                // Ten more items are requested only while fewer are loaded than the total in
                // loadedPage. With 37 in total and 20 loaded, the request passes 20; with 40
                // loaded, nothing is requested.
                if (currentSize<fragment.loadedPage) {
                    fragment.mLoadMoreProgressBar.setVisibility(View.VISIBLE);
                    fragment.apiService.getDealsByVoucher(fragment.voucherArgs.getInt("voucherId"), currentSize, 10, 0, 0, 0).enqueue(new BogoLoadMoreCallback(fragment));
                }

            }
        }, 0);
    }
}
