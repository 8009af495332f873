package app.merchant.callbacks;

import app.analytics.PriceFormatter;

import app.remote.model.MerchantProductCount;

import com.belrirex.app.android.merchant_profile.fragment.MerchantShopFragment;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class ShopTotalCountCallback implements f_2<MerchantProductCount> {
    public final MerchantShopFragment fragment;

    public ShopTotalCountCallback(MerchantShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d<MerchantProductCount> call, b0_2<MerchantProductCount> response) {
        if(response.a() && response.b != null){
            fragment.totalProductCount =  response.b.getmTotalCount();
            fragment.mTotalNumber.setText(PriceFormatter.format(String.valueOf(response.b.getmTotalCount())));
        }
    }

    @Override
    public void b(d<MerchantProductCount> call, Throwable t) {}
}
