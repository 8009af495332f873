/*
 * Handles the reply to a catalog-details request by writing straight into the public fields of an
 * EarnMoneyNewFragment. On a successful reply with a body, it appends the returned page to the
 * fragment's lists, updates the counts, refreshes the adapter and shows a toast. On an
 * unsuccessful reply or a failure, it only clears isLoading and hides catalogProgress. The
 * fragment's lists, adapter and progress view must already exist when either callback runs.
 */
package app.earnmoney;

import android.util.Log;
import android.view.View;

import app.analytics.PriceFormatter;
import app.remote.model.reselling.ResellCatalogDetails;

import com.belrirex.app.android.R;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will callback the response from the catalogDetails for getting the catalog details
 */
public class CatalogDetailCallback implements Callback<ResellCatalogDetails> {

    /**
     * Fragment whose fields every callback reads and changes directly.
     */
    public final EarnMoneyNewFragment fragment;

    public CatalogDetailCallback(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ResellCatalogDetails> call, Response<ResellCatalogDetails> response) {
        // A successful status with a null body takes the else branch, the same as an error status.
        if (response.isSuccessful() && response.body() != null) {
            fragment.isLoading = false;
            Log.e("catalogDetailModel", response.body().toString());

            if (fragment.catalogProgress.getVisibility() == View.VISIBLE) {
                fragment.catalogProgress.setVisibility(View.GONE);
            }

            // newCatalogs keeps every page received so far. displayedCatalogs is cleared and
            // refilled from it, so afterwards the two hold the same items.
            fragment.newCatalogs.addAll(response.body().getData());
            fragment.displayedCatalogs.clear();
            fragment.displayedCatalogs.addAll(fragment.newCatalogs);

            // The flag depends only on the size of this page: a page of 20 items sets it true, a
            // page of 12 sets it false.
            if (response.body().getData().size() >= 19) {
                fragment.isFirstLoad = true;
            } else {
                fragment.isFirstLoad = false;
            }
            fragment.totalCount = response.body().getTotalCount();
            // This counts all pages so far, not just this one. After two pages of 20 it is 40,
            // while totalCount is whatever the server reported.
            fragment.loadedItemCount = fragment.displayedCatalogs.size();
            fragment.adapter.notifyDataSetChanged();


            Log.e("catalogDetailModel", "" + fragment.loadedItemCount);

            // A non-empty page shows the loaded and total counts, each passed through
            // PriceFormatter.format. An empty page shows no_products, but only when isAdded is
            // true, because getString needs the fragment attached to a context.
            if (response.body().getData().size() > 0) {
                EarnMoneyNewFragment.showToast(fragment,
                        new StringBuilder().append("সর্বমোট  ").append(PriceFormatter.format(String.valueOf(fragment.totalCount))).append(" টির মধ্যে ").append(PriceFormatter.format(String.valueOf(fragment.loadedItemCount))).append(" টি").toString());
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
    public void onFailure(Call<ResellCatalogDetails> call, Throwable throwable) {
        fragment.isLoading = false;
        // Any exception from the view or the log call is caught and printed, so the failure
        // callback does not throw.
        try {

            if (fragment.catalogProgress.getVisibility() == View.VISIBLE) {
                fragment.catalogProgress.setVisibility(View.GONE);
            }

            Log.e("catalogDetailModel", throwable.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
