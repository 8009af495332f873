package app.event.listeners;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.remote.model.EventDeal;
import app.remote.model.EventDealsRequest;

import f0.d;

import java.util.List;

/**
 * Loads the next page of event deals when the list scrolls near its end.
 */
public class LoadMoreTrigger implements Trigger {

    public final EventFragment fragment;

    public LoadMoreTrigger(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void fire() {
        fragment.productList.add(null);
        fragment.eventAdapter.h(fragment.productList.size() - 1);
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.productList.remove(fragment.productList.size() - 1);
                fragment.eventAdapter.i(fragment.productList.size() - 1);
                //  the current item count is the offset of the next page
                int offset = fragment.productList.size();
                Toast.makeText(fragment.N(), PriceFormatter.format(String.valueOf(fragment.totalCount)) + " \u098f\u09b0  \u09ae\u09a7\u09cd\u09af\u09c7 " + PriceFormatter.format(String.valueOf(offset)) + " \u099f\u09bf ", Toast.LENGTH_SHORT).show();
                if (offset < fragment.totalCount) {
                    fragment.loadMoreProgressBar.setVisibility(View.VISIBLE);
                    d<List<EventDeal>> callMore = fragment.apiService.fetchEventDeals(fragment.appIdParam, fragment.deviceIdParam, fragment.firebaseIdParam, fragment.cusIdParam, new EventDealsRequest(fragment.pageSize, fragment.categoryId, Integer.toString(offset), Integer.toString(10), fragment.maxPrice, fragment.brandId, fragment.subCategoryId, fragment.filterId, fragment.filterValue, fragment.sortColumn, fragment.sortOrder, fragment.pageNo));
                    callMore.K0(new LoadMoreCallback(fragment));
                }
            }
        }, 0);
    }

}
