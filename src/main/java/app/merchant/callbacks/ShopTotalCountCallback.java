/*
 * Stores the merchant's total product count on the shop fragment and shows it, formatted by
 * PriceFormatter, in mTotalNumber. Error replies and failures change nothing.
 */
package app.merchant.callbacks;

import app.analytics.PriceFormatter;

import app.remote.model.MerchantProductCount;

import com.belrirex.app.android.merchant_profile.fragment.MerchantShopFragment;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ShopTotalCountCallback implements Callback<MerchantProductCount> {
    public final MerchantShopFragment fragment;

    public ShopTotalCountCallback(MerchantShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<MerchantProductCount> call, Response<MerchantProductCount> response) {
        if(response.isSuccessful() && response.body() != null){
            fragment.totalProductCount =  response.body().getmTotalCount();
            // The field and the view both come from the same getmTotalCount value, which is turned
            // into text before it is formatted.
            fragment.mTotalNumber.setText(PriceFormatter.format(String.valueOf(response.body().getmTotalCount())));
        }
    }

    @Override
    public void onFailure(Call<MerchantProductCount> call, Throwable t) {}
}
