/*
 * Drives the "load more" step of the fragment's cash transaction list. It appends a null
 * placeholder so the adapter shows a progress row. Then, through the fragment's handler, it
 * removes the placeholder, toasts the total and loaded counts, and asks for the next page of 30
 * starting at the current row count. AmarCashPageCallback appends that page.
 */
package app.belrirex.ui.listeners;

import android.widget.Toast;

import com.belrirex.app.android.my_ajker_deal.AmarAjkerCashFragment;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;

public class AmarCashLoadMoreListener implements Trigger {

    public final AmarAjkerCashFragment fragment;

    public AmarCashLoadMoreListener(AmarAjkerCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        //add null , so the adapter will check view_type and show progress bar at bottom
        fragment.transactions.add(null);
        fragment.adapter.notifyItemInserted((fragment.transactions.size() - 1));
        // With a zero delay the runnable still runs on a later pass of the handler's looper, so
        // the placeholder insert is dispatched before it is removed.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //   remove progress item
                fragment.transactions.remove(fragment.transactions.size() - 1);
                // After the removal, size() equals the index the placeholder held: 10 rows plus
                // the placeholder is 11, removing index 10 leaves 10, so position 10 is reported
                // removed.
                fragment.adapter.notifyItemRemoved(fragment.transactions.size());

                int start = fragment.transactions.size();


                // The toast is guarded so that an exception while formatting or showing it does
                // not skip the page request below.
                try {
                    Toast.makeText(fragment.getActivity(), PriceFormatter.format(String.valueOf(fragment.totalTransaction)) + " এর  মধ্যে " + PriceFormatter.format(String.valueOf(start)) + " টি ", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: with totalTransaction 45 and 30 rows loaded, the request asks for index
                // 30, count 30. Once start reaches the total, no request is made.
                if (start < fragment.totalTransaction) {
                    fragment.requestParams.setIndex(start);
                    fragment.requestParams.setCount(30);

                    fragment.apiService.getAdCashTransactions(fragment.requestParams).enqueue(new AmarCashPageCallback(fragment));
                }
            }
        }, 0);
    }
}
