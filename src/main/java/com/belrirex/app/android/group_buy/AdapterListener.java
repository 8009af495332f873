/*
 * Group-click listener for the created-group adapter; it only keeps the GroupListCallback that
 * installs it.
 */
package com.belrirex.app.android.group_buy;

import app.groupbuy.adapter.GroupBuyCreatedGroupAdapter;

public class AdapterListener implements GroupBuyCreatedGroupAdapter.OnGroupClickListener {

    public final GroupListCallback callback;

    public AdapterListener(GroupListCallback callback) {
        this.callback = callback;
    }

}
