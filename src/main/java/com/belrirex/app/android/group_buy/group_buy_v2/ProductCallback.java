/*
 * Handles each group-buy page reply by writing directly into the listing page's public fields;
 * Retrofit on Android delivers these callbacks on the main thread, so they can touch views. On a
 * 2xx reply it hides the shimmer, shows the list, copies the price bounds and total count, appends
 * the items and refreshes the adapter. On an HTTP error or a network failure it hides the shimmer,
 * shows the list and toasts the failure message. Either way requestLimit ends at 10.
 */
package com.belrirex.app.android.group_buy.group_buy_v2;

import android.util.Log;
import android.view.View;

import com.belrirex.app.android.R;

import app.shop.main.core.network.model.deal.groupbuy.GroupBuyResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductCallback implements Callback<GroupBuyResponse> {

    private final GroupBuyListingPage listingPage;

    public ProductCallback(GroupBuyListingPage listingPage) {
        this.listingPage = listingPage;
    }

    @Override
    public void onResponse(Call<GroupBuyResponse> call, Response<GroupBuyResponse> response) {

        // isSuccessful is true only for 2xx codes; any other status goes to showLoadError.
        if(response.isSuccessful()) {

            if (listingPage.mShimmerViewContainer.getVisibility() == View.VISIBLE) {
                listingPage.mShimmerViewContainer.stopShimmer();
                listingPage.mShimmerViewContainer.setVisibility(View.GONE);
            }

            if (listingPage.recyclerViewGroupList.getVisibility() != View.VISIBLE)
                listingPage.recyclerViewGroupList.setVisibility(View.VISIBLE);

            Log.e("okaaa : ", "onResponse: " + response.body());

            listingPage.minPrice = response.body().getMinPrice();
            listingPage.maxPrice = response.body().getMaxPrice();
            listingPage.totalCount = response.body().getTotalCount();
            // Appending keeps the earlier pages, which is why a fresh search clears the list
            // before loading.
            listingPage.groupBuys.addAll(response.body().getData());
            listingPage.groupBuyAdapter.notifyDataSetChanged();

            // An empty page shows the same failure message as an error; showToast checks isAdded
            // again.
            if (response.body().getData().isEmpty() && listingPage.isAdded()) {
                // no more data
                GroupBuyListingPage.showToast(listingPage, listingPage.getString(R.string.failure_msg));
            }

            // Every successful page installs a new AdapterListener on the adapter.
            listingPage.groupBuyAdapter.itemClickListener = new AdapterListener(this);

        } else {
            showLoadError();
        }

        // Runs after both branches, so any completed reply sets the limit to 10.
        listingPage.requestLimit = 10;
    }

    @Override
    public void onFailure(Call<GroupBuyResponse> call, Throwable t) {
        showLoadError();
        listingPage.requestLimit = 10;
    }

    /**
     * Restores the list view so that it is visible even when loading fails, and toasts only while
     * the page is attached.
     */
    private void showLoadError() {
        if (listingPage.mShimmerViewContainer.getVisibility() == View.VISIBLE) {
            listingPage.mShimmerViewContainer.stopShimmer();
            listingPage.mShimmerViewContainer.setVisibility(View.GONE);
        }
        if (listingPage.recyclerViewGroupList.getVisibility() != View.VISIBLE)
            listingPage.recyclerViewGroupList.setVisibility(View.VISIBLE);
        if (listingPage.isAdded())
            GroupBuyListingPage.showToast(listingPage, listingPage.getString(R.string.failure_msg));
    }
}
