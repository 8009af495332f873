/*
 * Receives the banner list, replaces fragment.pendingCatalogs with it and adds each banner's image
 * url to fragment.adapterLabels, then refreshes the fragment's adapter. Failures, unsuccessful
 * replies and empty lists leave the fragment unchanged.
 */
package app.earnmoney;

import android.util.Log;

import app.remote.model.reselling.ResellingBanner;

import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Receives the slider banners and adds their image urls to the fragment's list.
 */
public class SliderCallback implements Callback<List<ResellingBanner>> {

    /**
     * Fragment whose fields this callback writes directly.
     */
    public final EarnMoneyNewFragment fragment;

    public SliderCallback(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<ResellingBanner>> call, Response<List<ResellingBanner>> response) {
        if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {

            // pendingCatalogs is cleared first, but adapterLabels is not, so each new url is added
            // after whatever adapterLabels already holds.
            fragment.pendingCatalogs.clear();
            fragment.pendingCatalogs.addAll(response.body());

            Log.e("catalogDetailModelSlide", "" + fragment.pendingCatalogs.toString());

            if (fragment.pendingCatalogs.size() > 0) {
                for (int i = 0; i < fragment.pendingCatalogs.size(); i++) {
                    fragment.adapterLabels.add(fragment.pendingCatalogs.get(i).getImage_url());
                }
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A failed request changes nothing in the fragment.
     */
    @Override
    public void onFailure(Call<List<ResellingBanner>> call, Throwable throwable) {

    }
}
