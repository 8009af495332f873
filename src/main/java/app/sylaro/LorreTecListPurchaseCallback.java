package app.sylaro;

import android.app.ProgressDialog;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import f0.b0_2;

import u.o.c.d0_2;

public class LorreTecListPurchaseCallback implements f0.f_2<ProductsThumbnail<Product>> {

    public final LorreTec_List_Fragment fragment;
    public final ProgressDialog dialog;

    public LorreTecListPurchaseCallback(LorreTec_List_Fragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(f0.d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        dialog.dismiss();
        if (
                response.a() &&
                        !response.b.getData().getAppProductResponseModel().isEmpty()
        ) {
            Product product = response.b.getData().getAppProductResponseModel().get(0);
            DealDetailsFragment dealDetailsFragment = DealDetailsFragment.newInstance(product);
            String TAG = DealDetailsFragment.getTag();
            d0_2 fragmentManager = fragment.N().P();
            u.o.c.a fragmentTransaction = new u.o.c.a(fragmentManager);
            fragmentTransaction.n(
                    R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit
            );
            fragmentTransaction.j(R.id.containerHome, dealDetailsFragment, TAG, 1);
            fragmentTransaction.f(TAG);
            fragmentTransaction.g();

            String categoryPath = product.getProductCategoryDetails().getCategoryId() + "_" +
                    product.getProductCategoryDetails().getSubCategoryId() + "_" +
                    product.getProductCategoryDetails().getSubSubCategoryId();
            AppPrefs.cachedTextOne = "LorreTec";
            AppPrefs.cachedTextTwo = "";
            AnalyticsTracker.trackProduct(
                    fragment.N(),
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
    public void b(f0.d<ProductsThumbnail<Product>> call, Throwable t) {
        dialog.dismiss();
    }
}
