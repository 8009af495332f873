/*
 * Handles the response to a full reload of the group list. It stops the refresh spinner, then
 * either refills the fragment's list, total and header or shows the empty or error view. After a
 * successful response it can also open the members dialog for the requested group. For type 1
 * lists, every outcome marks the initial load as done.
 */
package com.belrirex.app.android.group_buy;

import android.view.View;

import app.analytics.PriceFormatter;
import app.group.model.MyGroupListDataModel;
import app.group.model.MyGroupListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListCallback implements Callback<MyGroupListModel> {

    public final GroupBuyCreatedGroupListFragment owner;

    
    public GroupListCallback(GroupBuyCreatedGroupListFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Call<MyGroupListModel> call, Response<MyGroupListModel> response) {
        owner.mSwipeRefreshLayout.setRefreshing(false);
        
        if (response.isSuccessful()) {
            // A null or empty data list goes to the empty-view branch.
            if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                // The joined-groups list loads when it becomes visible; remember that it has loaded
                if (owner.groupType == 1) {
                    owner.initialLoadDone = true; // Mark that initial load is done
                }
                owner.mSwipeRefreshLayout.setRefreshing(false);
                owner.mEmptyView.setVisibility(View.GONE);
                owner.mErrorView.setVisibility(View.GONE);
                
                // totalCount drives both the header and the scroll listener's stop condition.
                owner.totalCount = response.body().getTotalCount();
                // Clearing before adding replaces the rows rather than appending them, because
                // this callback serves full reloads from offset 0.
                owner.groups.clear();
                owner.groups.addAll(response.body().getData());
                owner.adapter.notifyDataSetChanged();
                
                // Update count text
                String countText = "";
                
                if (owner.groupType == 1) {
                    // The total is formatted by PriceFormatter before going into the header; type
                    // 1 uses the joined-group wording and other types use the created-group
                    // wording.
                    countText = "আমার জয়েন করা গ্রুপ (" + PriceFormatter.format(String.valueOf(owner.totalCount)) + " টি)";
                } else {
                    countText = "আমার তৈরী করা গ্রুপ (" + PriceFormatter.format(String.valueOf(owner.totalCount)) + " টি)";
                }
                owner.mGroupCountTV.setText(countText);
                owner.mGroupCountLayout.setVisibility(View.VISIBLE);
                
                // Handle group click
                owner.adapter.listener = new AdapterListener(this);
            } else {
                if (owner.groupType == 1) {
                    owner.initialLoadDone = true; // Mark that initial load is done (even though it was empty)
                }
                // No groups found
                if (owner.admin) {
                    owner.mEmptyView.setText("আপনি কোনো গ্রুপ তৈরী করেননি");
                } else {
                    owner.mEmptyView.setText("আপনি কোনো গ্রুপে জয়েন করেননি");
                }
                owner.mEmptyView.setVisibility(View.VISIBLE);
            }
            
            if (!owner.groups.isEmpty() && owner.showDialog) {
                // Searches the list for groupId; if no row matches, index stays 0 and the first
                // group's members are shown, so a groupId of 42 that is absent from the list opens
                // the dialog for row 0.
                int index = 0;
                for (int i = 0; i < owner.groups.size(); i++) {
                    if (owner.groups.get(i).getGroupId() == owner.groupId) {
                        index = i;
                        break;
                    }
                }

                if (!owner.groups.isEmpty()) {
                    MyGroupListDataModel dataModel = owner.groups.get(index);
                    // No dialog opens when that group has no customers.
                    if (dataModel.getCustomers() != null && !dataModel.getCustomers().isEmpty()) {
                        owner.showMembersDialog(dataModel.getCustomers());

                    }
                }
            }

            
        } else {
            // A non-2xx response shows the error view but keeps any rows already displayed.
            if (owner.groupType == 1) {
                owner.initialLoadDone = true; // Mark that initial load is done
            }
            owner.mSwipeRefreshLayout.setRefreshing(false);
            owner.mErrorView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onFailure(Call<MyGroupListModel> call, Throwable t) {
        owner.mSwipeRefreshLayout.setRefreshing(false);
        owner.mErrorView.setVisibility(View.VISIBLE);
        if (owner.groupType == 1) {
            owner.initialLoadDone = true; // Mark that initial load is done
        }
    }
}
