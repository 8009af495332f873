package com.belrirex.app.android.notification;

import android.view.View;

import app.notification.NotificationAdapter;
import app.remote.model.NotificationList;

import f0.b0_2;
import f0.d;
import f0.f_2;

public class NotificationListCallback implements f_2<NotificationList> {


    public final NotificationFragment notificationFragment;

    public NotificationListCallback(NotificationFragment notificationFragment) {
        this.notificationFragment = notificationFragment;
    }

    @Override
    public void a(d<NotificationList> call, b0_2<NotificationList> response) {
        notificationFragment.mSwipeRefreshLayout.setRefreshing(false);
        if (response != null && response.a() && !response.b.getNotificationDataList().isEmpty()) {
            notificationFragment.total = response.b.getTotal();
            notificationFragment.notificationList.clear();
            notificationFragment.notificationList = response.b.getNotificationDataList();
            notificationFragment.adapter = new NotificationAdapter(notificationFragment.getActivity(), notificationFragment.notificationList);
            notificationFragment.mRecyclerViewNotify.setAdapter(notificationFragment.adapter);

            notificationFragment.adapter.itemClickListener=new  AdapterClickListener(this);
        } else {
            notificationFragment.emptyViewTV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(d<NotificationList> call, Throwable t) {
       notificationFragment.mSwipeRefreshLayout.setRefreshing(false);
       notificationFragment.cloudImageLayout.setVisibility(View.VISIBLE);

    }


}
