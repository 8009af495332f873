package app.merchant.callbacks;

import android.view.View;
import android.widget.Toast;

import app.analytics.PriceFormatter;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import com.belrirex.app.android.merchant_profile.fragment.MerchantProductFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class ProductLoadMoreCallback implements f_2<ProductsThumbnail<Product>> {
    public final MerchantProductFragment fragment;
    public final int insertCount;

    public ProductLoadMoreCallback(MerchantProductFragment fragment, int insertCount) {
        this.fragment = fragment;
        this.insertCount = insertCount;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
        if (response.a() && response.b.getData().getAppProductResponseModel() != null && !response.b.getData().getAppProductResponseModel().isEmpty()) {
            final int s=fragment.products.size();
            fragment.products.addAll(response.b.getData().getAppProductResponseModel());
            fragment.productAdapter.a_4.d(s, insertCount);
            if(fragment.getActivity()!=null){
                Toast.makeText(fragment.getActivity(), PriceFormatter.format(String.valueOf(fragment.totalProductCount))+ " এর  মধ্যে " + PriceFormatter.format(String.valueOf(fragment.products.size())) +" টি ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {
        fragment.mLoadMoreProgressBar.setVisibility(View.GONE);
    }
}
