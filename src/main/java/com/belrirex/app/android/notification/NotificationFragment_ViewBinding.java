/*
 * Finds each view the notification screen uses in the inflated layout and assigns it to the
 * fragment's public fields. Each lookup throws when the id is missing or the view has a different
 * class, so the layout must contain all listed ids.
 */
package com.belrirex.app.android.notification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
    /**
     * Must run before onViewCreated uses any of these fields.
     */
    public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
        target.mRecyclerViewNotify = Utils.castView(Utils.findRequiredView(source, R.id.notific_recycler_view, "field 'mRecyclerViewNotify'"), R.id.notific_recycler_view, "field 'mRecyclerViewNotify'", RecyclerView.class);
        // The result goes to a local that is then dropped, but the lookup still requires
        // progressNotify to exist in the layout.
        ProgressBar progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressNotify, "field 'progressBar'"), R.id.progressNotify, "field 'progressBar'", ProgressBar.class);
        target.mLoadMoreProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressbar_load_more, "field 'mLoadMoreProgressBar'"), R.id.progressbar_load_more, "field 'mLoadMoreProgressBar'", ProgressBar.class);
        target.emptyViewTV = Utils.castView(Utils.findRequiredView(source, R.id.notification_empty_view, "field 'emptyViewTV'"), R.id.notification_empty_view, "field 'emptyViewTV'", TextView.class);
        target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.notification_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.notification_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNotificationLoginLayout = Utils.castView(Utils.findRequiredView(source, R.id.notification_btn_layout, "field 'mNotificationLoginLayout'"), R.id.notification_btn_layout, "field 'mNotificationLoginLayout'", LinearLayout.class);
        target.mLoginBtn = Utils.castView(Utils.findRequiredView(source, R.id.notification_login_btn, "field 'mLoginBtn'"), R.id.notification_login_btn, "field 'mLoginBtn'", Button.class);
        // The retry layout, hidden on load and shown by the list callback after a failed request.
        target.cloudImageLayout = Utils.castView(Utils.findRequiredView(source, R.id.notification_cloudImageLayout, "field 'cloudImageLayout'"), R.id.notification_cloudImageLayout, "field 'cloudImageLayout'", LinearLayout.class);
        // Clicks on this layout go to ReferralClickListener; its visibility follows the Firebase
        // listener.
        target.referLayout = Utils.castView(Utils.findRequiredView(source, R.id.point_refar_lay, "field 'referLayout'"), R.id.point_refar_lay, "field 'referLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // No references are held by this binding.
    }
}
