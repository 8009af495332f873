package app.merchant.callbacks;

import a0.r.b.h;

import app.product.model.Product;
import app.product.model.ProductsThumbnail;

import com.belrirex.app.android.merchant_profile.fragment.MerchantShopFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class ShopProductsCallback implements f_2<ProductsThumbnail<Product>> {
    public final MerchantShopFragment fragment;

    public ShopProductsCallback(MerchantShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<ProductsThumbnail<Product>> call, b0_2<ProductsThumbnail<Product>> response) {
        if(response.a() && response.b != null){
            if(fragment.h0()){
                if(response.b.getData().getAppProductResponseModel() != null && !response.b.getData().getAppProductResponseModel().isEmpty()){
                    h.e(new Object[0] , "agrs");
                    int s=fragment.products.size();
                    int count=response.b.getData().getAppProductResponseModel().size();
                    fragment.products.addAll(response.b.getData().getAppProductResponseModel());
                    fragment.productAdapter.a_4.d(s,count);
                }
            }
        }

    }

    @Override
    public void b(d<ProductsThumbnail<Product>> call, Throwable t) {}
}
