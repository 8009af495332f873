/*
 * Handles the deal-details response started by LorreTecListDealClickListener. The dialog is
 * dismissed first in every case. When the response is successful and its product list is
 * non-empty, the first Product opens in a DealDetailsFragment. That fragment is added over
 * containerHome with slide animations and a back-stack entry under its tag. Then two AppPrefs
 * fields are set and the product is tracked with a category path. A failure, or an unsuccessful or
 * empty response, only dismisses the dialog.
 */
package app.sylaro;

import androidx.fragment.app.FragmentTransaction;
import android.app.ProgressDialog;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import retrofit2.Response;

import androidx.fragment.app.FragmentManager;

public class LorreTecListPurchaseCallback implements retrofit2.Callback<ProductsThumbnail<Product>> {

    public final LorreTec_List_Fragment fragment;
    public final ProgressDialog dialog;

    public LorreTecListPurchaseCallback(LorreTec_List_Fragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(retrofit2.Call<ProductsThumbnail<Product>> call, Response<ProductsThumbnail<Product>> response) {
        dialog.dismiss();
        // isSuccessful is checked first, so the body is read only for successful responses. The
        // body and its data must then be non-null.
        if (
                response.isSuccessful() &&
                        !response.body().getData().getAppProductResponseModel().isEmpty()
        ) {
            // Only the first product in the response is used.
            Product product = response.body().getData().getAppProductResponseModel().get(0);
            DealDetailsFragment dealDetailsFragment = DealDetailsFragment.newInstance(product);
            String TAG = DealDetailsFragment.getFragmentTag();
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The arguments are the enter and exit animations, then the popEnter and popExit
            // animations used when Back reverses the transaction.
            fragmentTransaction.setCustomAnimations(
                    R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit
            );
            // add, unlike replace, keeps the list fragment in the container beneath the details
            // screen, so Back returns to it as it was.
            fragmentTransaction.add(R.id.containerHome, dealDetailsFragment, TAG);
            fragmentTransaction.addToBackStack(TAG);
            fragmentTransaction.commit();

            // Category ids 3, 14 and 0 give the path "3_14_0".
            String categoryPath = product.getProductCategoryDetails().getCategoryId() + "_" +
                    product.getProductCategoryDetails().getSubCategoryId() + "_" +
                    product.getProductCategoryDetails().getSubSubCategoryId();
            AppPrefs.cachedTextOne = "LorreTec";
            AppPrefs.cachedTextTwo = "";
            AnalyticsTracker.trackProduct(
                    fragment.getActivity(),
                    product.getDealId(),
                    product.getBasicInfo().getDealTitle(),
                    product.getProductPrice().getAppDiscountPrice(),
                    categoryPath,
                    product.getMerchantInfo().getProfileId(),
                    "LorreTec"
            );
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ProductsThumbnail<Product>> call, Throwable t) {
        dialog.dismiss();
    }
}
