/*
 * Receives a page of catalogs and appends it to hotCatalogs, then copies that whole list into
 * displayedCatalogs. It updates the counts the scroll listener compares, refreshes the adapter and
 * shows a toast with the counts. Every outcome clears isLoading and hides the paging spinner,
 * which lets the scroll listener request again.
 */
package app.earnmoney;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import app.analytics.PriceFormatter;
import app.remote.model.reselling.ResellCatalogDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatalogListCallback implements Callback<ResellCatalogDetails> {

    public final EarnMoneyNewFragment fragment;

    public CatalogListCallback(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResellCatalogDetails> call, Response<ResellCatalogDetails> response) {
        if (response.isSuccessful() && response.body() != null) {
            fragment.isLoading = false;
            Log.e("catalogDetailModel", response.body().toString());

            if (fragment.catalogProgress.getVisibility() == View.VISIBLE) {
                fragment.catalogProgress.setVisibility(View.GONE);
            }

            // Pages are appended, so hotCatalogs grows across calls and displayedCatalogs is
            // rebuilt from all of it, not only from the new page.
            fragment.hotCatalogs.addAll(response.body().getData());

            fragment.displayedCatalogs.clear();
            fragment.displayedCatalogs.addAll(fragment.hotCatalogs);

            // A page of 19 or more items marks that more may follow. A shorter page, such as 7,
            // stops further paging of hotCatalogs by the scroll listener.
            if (response.body().getData().size() >= 19) {
                fragment.hasMoreHot = true;
            } else {
                fragment.hasMoreHot = false;
            }

            // totalCount comes from the server, while loadedItemCount is the local size. The
            // scroll listener stops paging once the last visible position reaches totalCount.
            fragment.totalCount = response.body().getTotalCount();
            fragment.loadedItemCount = fragment.displayedCatalogs.size();
            fragment.adapter.notifyDataSetChanged();

            Log.e("catalogDetailModel", "" + fragment.loadedItemCount);

            if (response.body().getData().size() > 0) {
                // The toast shows the server total and the loaded count, each passed through
                // PriceFormatter. An empty page shows the no-products string instead, and only
                // while attached, since getString needs an attached fragment.
                EarnMoneyNewFragment.showToast(
                        fragment,
                        new StringBuilder("\u09b8\u09b0\u09cd\u09ac\u09ae\u09cb\u099f  ")
                                .append(PriceFormatter.format(String.valueOf(fragment.totalCount)))
                                .append(" \u099f\u09bf\u09b0 \u09ae\u09a7\u09cd\u09af\u09c7 ")
                                .append(PriceFormatter.format(String.valueOf(fragment.loadedItemCount)))
                                .append(" \u099f\u09bf")
                                .toString()
                );
            } else if (fragment.isAdded()) {
                EarnMoneyNewFragment.showToast(fragment, fragment.getString(R.string.no_products));
            }

        } else {
            fragment.isLoading = false;
            if (fragment.catalogProgress.getVisibility() == View.VISIBLE) {
                fragment.catalogProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<ResellCatalogDetails> call, Throwable t) {
        fragment.isLoading = false;
        try {
            if (fragment.catalogProgress.getVisibility() == View.VISIBLE) {
                fragment.catalogProgress.setVisibility(View.GONE);
            }
            Log.e("catalogDetailModel", t.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
