package app.earnmoney;

import android.util.Log;

import app.remote.model.reselling.ResellingBanner;

import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import f0.Call;
import f0.Callback;
import f0.Response;

import java.util.List;

/**
 * Receives the slider banners and adds their image urls to the fragment's list.
 */
public class SliderCallback implements Callback<List<ResellingBanner>> {

    public final EarnMoneyNewFragment fragment;

    public SliderCallback(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Call<List<ResellingBanner>> call, Response<List<ResellingBanner>> response) {
        if (response.a() && response.b != null && !response.b.isEmpty()) {

            fragment.pendingCatalogs.clear();
            fragment.pendingCatalogs.addAll(response.b);

            Log.e("catalogDetailModelSlide", "" + fragment.pendingCatalogs.toString());

            if (fragment.pendingCatalogs.size() > 0) {
                for (int i = 0; i < fragment.pendingCatalogs.size(); i++) {
                    fragment.adapterLabels.add(fragment.pendingCatalogs.get(i).getImage_url());
                }
                fragment.adapter.a_4.b();
            }
        }
    }

    @Override
    public void b(Call<List<ResellingBanner>> call, Throwable throwable) {

    }
}
