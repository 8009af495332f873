/*
 * Handles the first-page notification response for NotificationFragment by writing straight into
 * its public fields. A successful reply with a non-empty list replaces the fragment's list and
 * adapter. An empty or unsuccessful reply shows the empty view, and a failed request shows the
 * retry layout.
 */
package com.belrirex.app.android.notification;

import android.view.View;

import app.notification.NotificationAdapter;
import app.remote.model.NotificationList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListCallback implements Callback<NotificationList> {


    public final NotificationFragment notificationFragment;

    public NotificationListCallback(NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
    }

    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        // The swipe spinner stops in every outcome.
        notificationFragment.mSwipeRefreshLayout.setRefreshing(false);
        if (response != null && response.isSuccessful() && !response.body().getNotificationDataList().isEmpty()) {
            notificationFragment.total = response.body().getTotal();
            notificationFragment.notificationList.clear();
            // The old list is emptied, then the field points at the response's list, whose size
            // later scroll pages use as their start.
            notificationFragment.notificationList = response.body().getNotificationDataList();
            notificationFragment.adapter = new NotificationAdapter(notificationFragment.getActivity(), notificationFragment.notificationList);
            notificationFragment.mRecyclerViewNotify.setAdapter(notificationFragment.adapter);

            // Each new adapter gets a fresh click listener.
            notificationFragment.adapter.itemClickListener=new  AdapterClickListener(this);
        } else {
            notificationFragment.emptyViewTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {
       notificationFragment.mSwipeRefreshLayout.setRefreshing(false);
       // Tapping this layout in the fragment retries fetchNotifications.
       notificationFragment.cloudImageLayout.setVisibility(View.VISIBLE);

    }


}
