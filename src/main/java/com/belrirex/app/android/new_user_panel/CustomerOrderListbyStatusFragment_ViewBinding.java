/*
 * Binds the order-list fragment's toolbar, refresh container, count header, two progress bars,
 * list and empty-state text to views in its inflated layout. It makes one required lookup per
 * field, in constructor order, and holds nothing for unbind.
 */
package com.belrirex.app.android.new_user_panel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class CustomerOrderListbyStatusFragment_ViewBinding implements Unbinder {

    /**
     * Expects source to contain every orderList_ id below. A missing id or a view of another class
     * makes Utils throw, and only the fields assigned before that line are set.
     */
    public CustomerOrderListbyStatusFragment_ViewBinding(CustomerOrderListbyStatusFragment target, View source) {
        // Toolbar is the AndroidX appcompat class, so the layout must use that widget and not the
        // platform Toolbar, or castView fails.
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.orderList_toolbar, "field 'toolbar'"), R.id.orderList_toolbar, "field 'toolbar'", Toolbar.class);
        target.mToolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.orderList_toolbar_title, "field 'mToolbarTitle'"), R.id.orderList_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.orderList_swipeRefreshLayout, "field 'mSwipeRefreshLayout'"), R.id.orderList_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mOrderListCountLayout = Utils.castView(Utils.findRequiredView(source, R.id.orderList_count_layout, "field 'mOrderListCountLayout'"), R.id.orderList_count_layout, "field 'mOrderListCountLayout'", LinearLayout.class);
        target.mOrderListCountTitle = Utils.castView(Utils.findRequiredView(source, R.id.orderList_count_title, "field 'mOrderListCountTitle'"), R.id.orderList_count_title, "field 'mOrderListCountTitle'", TextView.class);
        target.mOrderListCountTV = Utils.castView(Utils.findRequiredView(source, R.id.orderList_count_tv, "field 'mOrderListCountTV'"), R.id.orderList_count_tv, "field 'mOrderListCountTV'", TextView.class);
        // Two distinct progress bars are bound, one for the main load and one whose id marks lazy
        // loading, so they can be shown independently.
        target.mProgressOrder = Utils.castView(Utils.findRequiredView(source, R.id.orderList_progressBar, "field 'mProgressOrder'"), R.id.orderList_progressBar, "field 'mProgressOrder'", ProgressBar.class);
        target.mProgressBarLazy = Utils.castView(Utils.findRequiredView(source, R.id.orderList_progressBar_lazyLoading, "field 'mProgressBarLazy'"), R.id.orderList_progressBar_lazyLoading, "field 'mProgressBarLazy'", ProgressBar.class);
        target.mOrderListRecycleView = Utils.castView(Utils.findRequiredView(source, R.id.orderList_recycleView, "field 'mOrderListRecycleView'"), R.id.orderList_recycleView, "field 'mOrderListRecycleView'", RecyclerView.class);
        target.mEmptyTextview = Utils.castView(Utils.findRequiredView(source, R.id.orderList_emptyView, "field 'mEmptyTextview'"), R.id.orderList_emptyView, "field 'mEmptyTextview'", TextView.class);
    }

    /**
     * Empty, so calling unbind leaves every field set.
     */
    @Override
    public void unbind() {
        // No references are held by this binding.
    }
}
