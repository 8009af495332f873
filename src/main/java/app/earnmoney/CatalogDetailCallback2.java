/*
 * Receives the reply to a request for one catalog's details, started by a banner click that has
 * already shown the progress dialog passed in. A successful reply with a body opens a
 * CatalogDetailsFragment over the home container and logs a banner analytics event, but only if
 * the fragment is still attached when the reply arrives. Every outcome dismisses the dialog.
 */
package app.earnmoney;

import android.app.ProgressDialog;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrirex.app.android.R;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import app.analytics.AnalyticsTracker;
import app.remote.model.reselling.ResellBannerDetails;
import f.a.a.a.catalog.details.CatalogDetailsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogDetailCallback2 implements Callback<ResellBannerDetails> {

    public final EarnMoneyNewFragment fragment;
    public final ProgressDialog progressDialog;

    public CatalogDetailCallback2(EarnMoneyNewFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResellBannerDetails> call, Response<ResellBannerDetails> response) {
        // isAdded guards against a fragment that was detached while the request was in flight. If
        // any of the three tests fails, the dialog is closed and nothing else happens.
        if (response.isSuccessful() && response.body() != null && fragment.isAdded()) {
            progressDialog.dismiss();
            Log.e("catalogDetailModel1", response.body().getData().toString());

            String fragmentName = CatalogDetailsFragment.getFragmentName();
            CatalogDetailsFragment catalogDetailsFragment =
                    CatalogDetailsFragment.newInstance(response.body().getData());

            FragmentManager fragmentManager =
                    ((FragmentActivity) fragment.context).getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment name is used as both the tag and the back-stack entry, and add keeps
            // the list underneath, so pressing back returns to it.
            fragmentTransaction.add(R.id.containerHome, catalogDetailsFragment, fragmentName)
                    .addToBackStack(fragmentName);
            fragmentTransaction.commit();

            // sortOrder holds the banner's catalog id, so catalog 42 logs EarnMoney_Banner_42.
            AnalyticsTracker.logEvent(
                    fragment.context,
                    new StringBuilder("EarnMoney_Banner_").append(fragment.sortOrder).toString()
            );
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ResellBannerDetails> call, Throwable t) {
        Log.e("catalogDetailModel1", new StringBuilder("").append(t.getMessage()).toString());
        progressDialog.dismiss();
    }
}
