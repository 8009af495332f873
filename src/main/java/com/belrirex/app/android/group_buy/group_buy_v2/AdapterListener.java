/*
 * Item-click listener for the group-buy listing adapter, holding the ProductCallback that installs
 * it after each successful page load.
 */
package com.belrirex.app.android.group_buy.group_buy_v2;

import app.groupbuy.listing2.GroupBuyListingAdapter;

public class AdapterListener implements GroupBuyListingAdapter.ItemClickListener{

    private final ProductCallback callback;

    public AdapterListener(ProductCallback callback) {
        this.callback = callback;
    }
}
