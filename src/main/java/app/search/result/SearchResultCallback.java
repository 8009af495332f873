/*
 * Receives one page of search products, appends it to the fragment's product list and refreshes
 * the adapter, then shows a count toast and logs a paging analytics event.
 */
package app.search.result;

import app.analytics.AnalyticsTracker;
import android.view.View;
import android.widget.Toast;

import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;

import app.analytics.PriceFormatter;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultCallback implements Callback<ProductsThumbnail<Product>> {

    public final ElasticSearchCategorywiseFragment fragment;
    public final int page;

    public SearchResultCallback(ElasticSearchCategorywiseFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        // The progress indicator is hidden on every reply, successful or not, before anything
        // else.
        fragment.mCategorySearchProgress.setVisibility(View.GONE);
        if (response.isSuccessful() && response.body() != null) {
            // Results accumulate: each page is added to the end of the existing list rather than
            // replacing it.
            fragment.products.addAll(response.body()
                    .getData().getAppProductResponseModel());
            fragment.productAdapter.notifyDataSetChanged();
            try {
                // Shows totalCount against the number loaded so far; a failure here is printed and
                // does not stop the analytics event.
                Toast.makeText(fragment.context, PriceFormatter.format(fragment.totalCount) + " এর  মধ্যে " +
                        PriceFormatter.format(fragment.products.size()) + " টি ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event name carries the page, so page 3 logs Search_Result_Paging_3.
            AnalyticsTracker.logEvent(fragment.context, "Search_Result_Paging_" + page);
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        // A failed request only hides the indicator and leaves the product list as it was.
        fragment.mCategorySearchProgress.setVisibility(View.GONE);
    }
}
