/*
 * Handles the first product request for a BT_GO_Fragment. A successful response with a body shows
 * the total count and replaces the progress bar with the list. It then appends the products to the
 * fragment's events list, builds a BogoAdapter over it, and attaches the scroll, load-more and
 * selection listeners that fetch later pages. Failure logs the throwable, hides the progress bar
 * and shows a toast, while an unsuccessful status or empty body changes nothing.
 */
package app.coupon.bogo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.bogo.BogoAdapter;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BT_GO_Fragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BtGoFetchCallback implements Callback<ProductsThumbnail<Product>> {

    public final BT_GO_Fragment fragment;


    public BtGoFetchCallback(BT_GO_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        if (response.isSuccessful() && response.body() != null) {
            fragment.mLayoutTotalCount.setVisibility(View.VISIBLE);
            fragment.mTextViewToalCount.setText(PriceFormatter.format(response.body().getData().getTotalCount()));
            fragment.mEventProgressBar.setVisibility(View.GONE);
            fragment.mEventRecyclerView.setVisibility(View.VISIBLE);
            // pageCount holds the server's total count, and BtGoLoadMoreListener stops requesting
            // pages once the loaded item count reaches it.
            fragment.pageCount = response.body().getData().getTotalCount();
            fragment.events.addAll(response.body().getData().getAppProductResponseModel());
            fragment.eventAdapter = new BogoAdapter(fragment.events, fragment.mEventRecyclerView, fragment.context);
            // The adapter's selectionState is seeded from the fragment's pendingClicks before the
            // adapter is attached.
            fragment.eventAdapter.selectionState = fragment.pendingClicks;
            fragment.mEventRecyclerView.setAdapter(fragment.eventAdapter);
            fragment.mEventRecyclerView.addOnScrollListener(new BtGoScrollListener(fragment));
            fragment.eventAdapter.loadMoreListener = new BtGoLoadMoreListener(fragment);
            fragment.eventAdapter.selectionListener = new BtGoAdapterListener(fragment);
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        Log.e("Event", "onFailure: " + t);
        fragment.mEventProgressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.context, "Unable to load products. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
