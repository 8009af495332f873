/*
 * Opens the home screen for a tapped product from the search results and records the view. The
 * product is read from the activity's productList at the clicked position, which must line up with
 * the DealAdapter rows. It is passed as a Parcelable extra. The shared AppPrefs text fields are
 * set to mark search results as the source, and then two analytics events are sent.
 */
package app.search.listeners;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.search.activity.ElasticSearchActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.product.model.Product;
import app.search.adapters.DealAdapter;

public class SearchDealListener implements DealAdapter.DealClickListener {
    private final ElasticSearchActivity activity;

    public SearchDealListener(ElasticSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDealClick(int position) {
        activity.mScroll.setVisibility(View.GONE);
        activity.hideKeyboard();

        Product product = activity.productList.get(position);

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("ElasticSearchActivity22", 68769);
        // Product must implement Parcelable, or this cast throws ClassCastException.
        intent.putExtra("DealModel", (android.os.Parcelable) product);

        activity.startActivity(intent);

        // The label joins the three category ids with underscores, so 4, 17 and 0 give "4_17_0".
        final String eventLabel = product.getProductCategoryDetails().getCategoryId() + "_"
                + product.getProductCategoryDetails().getSubCategoryId() + "_"
                + product.getProductCategoryDetails().getSubSubCategoryId();
        // These are static fields, so their values stay visible to any code in the process until
        // overwritten. The second is reset to empty so an earlier value does not carry over.
        AppPrefs.cachedTextOne = "SearchResult";
        AppPrefs.cachedTextTwo = "";

        AnalyticsTracker.trackProduct(activity, product.getDealId(), product.getBasicInfo().getDealTitle(),
                product.getProductPrice().getAppDiscountPrice(),
                eventLabel, product.getMerchantInfo().getProfileId(), "SearchDeal");

        AnalyticsTracker.logSearchEvent(activity, activity.searchKeyword, "Text", product.getBasicInfo().getDealTitle(), "deal_position_" + position);
    }

}
