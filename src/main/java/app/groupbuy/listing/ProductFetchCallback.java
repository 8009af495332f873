package app.groupbuy.listing;

import android.app.ProgressDialog;

import com.belrirex.app.android.R;
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.dealdetails.DealDetailsFragment;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import f0.Call;
import f0.Callback;
import f0.Response;

import u.o.c.FragmentManager;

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
        if (response.a() && !response.b.getData().getAppProductResponseModel().isEmpty()) {
            Product product = response.b.getData().getAppProductResponseModel().get(0);
            DealDetailsFragment detailsFragment = DealDetailsFragment.newInstance(product);
            String tag = DealDetailsFragment.fragmentTag();
            FragmentManager fragmentManager = page.N().P();
            u.o.c.a fragmentTransaction = new u.o.c.a(fragmentManager);
            fragmentTransaction.n(R.animator.fragment_slide_left_enter,
                    R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter,
                    R.animator.fragment_slide_right_exit);
            fragmentTransaction.j(R.id.containerHome, detailsFragment, tag, 1);
            fragmentTransaction.f(tag);
            fragmentTransaction.g();
            String categoryData = product.getProductCategoryDetails().getCategoryId() + "_" + product.getProductCategoryDetails().getSubCategoryId() + "_" + product.getProductCategoryDetails().getSubSubCategoryId();
            AppPrefs.cachedTextOne = "GroupBuy";
            AppPrefs.cachedTextTwo = "";
            AnalyticsTracker.trackProduct(page.N(), product.getDealId(), product.getBasicInfo().getDealTitle(), product.getProductPrice().getAppDiscountPrice(), categoryData, product.getMerchantInfo().getProfileId(), "GroupBuy");
        }
    }

    @Override
    public void onFailure(Call<ProductsThumbnail<Product>> call, Throwable t) {
        dialog.dismiss();
    }
}
