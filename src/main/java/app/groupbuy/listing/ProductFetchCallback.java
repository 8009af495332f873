/*
 * Handles the Retrofit response for a single group-buy product. It always dismisses the progress
 * dialog, and on a successful response with a non-empty product list it opens DealDetailsFragment
 * for the first product with slide animations and records a product-view analytics event tagged
 * "GroupBuy".
 */
package app.groupbuy.listing;

import androidx.fragment.app.FragmentTransaction;
import android.app.ProgressDialog;

import com.belrirex.app.android.R;
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.fragment.app.FragmentManager;

public class ProductFetchCallback implements Callback<ProductsThumbnail<Product>> {
    public final GroupBuyListingPage page;
    public final ProgressDialog dialog;

    public ProductFetchCallback(GroupBuyListingPage page, ProgressDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        dialog.dismiss();
        // A failed response or an empty list only closes the progress dialog, with no message and
        // no navigation.
        if (response.isSuccessful() && !response.body().getData().getAppProductResponseModel().isEmpty()) {
            // Only the first product in the list is shown; any others are ignored.
            Product product = response.body().getData().getAppProductResponseModel().get(0);
            DealDetailsFragment detailsFragment = DealDetailsFragment.newInstance(product);
            String tag = DealDetailsFragment.getFragmentTag();
            FragmentManager fragmentManager = page.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit);
            // The same tag names both the fragment and its back-stack entry, so that entry can be
            // found by the fragment's tag.
            fragmentTransaction.add(R.id.containerHome, detailsFragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commit();
            // Joins the three category ids with underscores: ids 3, 12 and 0 give "3_12_0".
            String categoryData = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
            // These shared static fields are set just before the tracking call.
            AppPrefs.cachedTextOne = "GroupBuy";
            AppPrefs.cachedTextTwo = "";
            AnalyticsTracker.trackProduct(page.getActivity(), product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), categoryData, product.getMerchantInfo().getProfileId(), "GroupBuy");
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        // Network failure just closes the progress dialog; nothing is retried or shown.
        dialog.dismiss();
    }
}
