/*
 * Handles the first deals request for a BogoFragment. A successful response with a body shows the
 * total count and replaces the progress bar with the list. It then appends the returned products
 * to the fragment's bogoItems, builds a new BogoDealAdapter over that list, and wires the scroll,
 * load-more and click listeners that fetch later pages. On failure it hides the progress bar,
 * shows the list and shows a toast.
 */
package app.coupon.bogo;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;
import app.bogo.BogoDealAdapter;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.belrirex.app.android.coupon_management.BogoFragment;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class BogoFetchCallback implements Callback<ProductsThumbnail<Product>> {

    public final BogoFragment fragment;


    public BogoFetchCallback(BogoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        // An unsuccessful HTTP status or an empty body falls through with no change to any view.
        if (response.isSuccessful() && response.body() != null) {
            Log.e("getBOGOOOOHGV","hfvyffyffy");
            fragment.mLayoutTotalCount.setVisibility(View.VISIBLE);
            fragment.mTextViewToalCount.setText(PriceFormatter.format(response.body().getData().getTotalCount()));
            fragment.mEventProgressBar.setVisibility(View.GONE);
            fragment.mEventRecyclerView.setVisibility(View.VISIBLE);
            // loadedPage holds the server's total count, and BogoLoadMoreListener compares the
            // loaded item count against it to decide whether to fetch more.
            fragment.loadedPage = response.body().getData().getTotalCount();
            fragment.bogoItems.addAll(response.body().getData().getAppProductResponseModel());
            fragment.dealAdapter = new BogoDealAdapter(fragment.bogoItems, fragment.mEventRecyclerView, fragment.context);
            fragment.mEventRecyclerView.setAdapter(fragment.dealAdapter);
            fragment.mEventRecyclerView.addOnScrollListener(new BogoScrollListener(fragment));
            fragment.dealAdapter.loadMoreListener = new BogoLoadMoreListener(fragment);
            fragment.dealAdapter.clickListener = new BogoAdapterListener(fragment);
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mEventProgressBar.setVisibility(View.GONE);
        fragment.mEventRecyclerView.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.context, "Could not load deals. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
