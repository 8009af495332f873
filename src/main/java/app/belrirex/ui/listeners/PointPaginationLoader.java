/*
 * Loads the next page of point transactions when the pagination trigger fires. It first appends a
 * placeholder row, then, on the fragment's handler, removes it and shows a toast of loaded versus
 * total rows. While fewer rows than the total are loaded, it requests more through
 * PointTransactionsCallback.
 */
package app.belrirex.ui.listeners;

import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;

import com.belrirex.app.android.my_ajker_deal.BelriRexPointFragment;

/**
 * PointPaginationLoader.java
 * <p>
 * The pagination trigger instance to implement {@link Trigger Trigger} interface.
 */

public class PointPaginationLoader implements Trigger {
    public final BelriRexPointFragment fragment;

    public PointPaginationLoader(BelriRexPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        // The null entry is the placeholder row, and it must be removed before real rows are
        // appended.
        fragment.transactions.add(null);
        fragment.pointAdapter.notifyItemInserted(fragment.transactions.size() - 1);

        // Posted with zero delay, so the removal runs on a later handler pass after the insert
        // notification.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.transactions.remove(fragment.transactions.size() - 1);
                // After the removal, size() equals the removed row's old index. For example, 21
                // rows with the placeholder at 20 leave a size of 20.
                fragment.pointAdapter.notifyItemRemoved(fragment.transactions.size());
                int taskCount = fragment.transactions.size();
                Toast.makeText(fragment.context, PriceFormatter.format(String.valueOf(fragment.totalTransactions)) +
                        " এর  মধ্যে " + PriceFormatter.format(String.valueOf(taskCount)) + " টি ", Toast.LENGTH_SHORT).show();
                if (taskCount < fragment.totalTransactions) {
                    // A fetch starts only when more rows exist and more than 10 are already
                    // loaded. The next page begins at the current count and asks for 30 rows, so
                    // 20 loaded out of 95 requests rows 20 to 49.
                    if (taskCount > 10) {
                        fragment.orderRequest.setIndex(taskCount);
                        fragment.orderRequest.setCount(30);
                        fragment.apiService.getPointTransactions(fragment.orderRequest).enqueue(new PointTransactionsCallback(fragment));
                    }
                }
            }
        }, 0);
    }
}
