package app.event.listeners;

import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.categorywise_product.fragments.EventFragment;

import app.analytics.PriceFormatter;
import app.brivatro.theme.Trigger;
import app.remote.model.EventDeal;
import app.remote.model.EventDealsRequest;

import retrofit2.Call;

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
        // The null entry makes the adapter show its loading footer until the posted runnable
        // removes it.
        fragment.eventDeals.add(null);
        fragment.eventAdapter.notifyItemInserted(fragment.eventDeals.size() - 1);
        // With a delay of 0, the footer insert is processed first, and the removal and request run
        // on the handler's next pass.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.eventDeals.remove(fragment.eventDeals.size() - 1);
                fragment.eventAdapter.notifyItemRemoved(fragment.eventDeals.size());
                //  the current item count is the offset of the next page
                int offset = fragment.eventDeals.size();
                Toast.makeText(fragment.getActivity(), PriceFormatter.format(String.valueOf(fragment.totalProductCount)) + " \u098f\u09b0  \u09ae\u09a7\u09cd\u09af\u09c7 " + PriceFormatter.format(String.valueOf(offset)) + " \u099f\u09bf ", Toast.LENGTH_SHORT).show();
                // Paging stops once offset reaches totalProductCount, so 40 loaded of 40 sends no
                // request. While totalProductCount is 0, no further page is ever requested.
                if (offset < fragment.totalProductCount) {
                    fragment.loadMoreProgressBar.setVisibility(View.VISIBLE);
                    // The page size is fixed at 10, and both offset and size are sent as strings.
                    Call<List<EventDeal>> callMore = fragment.api.getEventDeals(fragment.appIdHeader, fragment.deviceIdHeader, fragment.firebaseIdHeader, fragment.customerIdHeader, new EventDealsRequest(fragment.productPerPage, fragment.categoryId, Integer.toString(offset), Integer.toString(10), fragment.maxPrice, fragment.brand, fragment.subCategoryId, fragment.filterText, fragment.filterTextId, fragment.sortingData, fragment.ascDesc, fragment.productCount));
                    callMore.enqueue(new LoadMoreCallback(fragment));
                }
            }
        }, 0);
    }

}
