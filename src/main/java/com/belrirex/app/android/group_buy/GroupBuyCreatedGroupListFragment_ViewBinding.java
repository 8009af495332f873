/*
 * Fills the fragment's seven view fields by finding each id in the inflated layout and casting the
 * view to the field's class. A missing id or a wrong class makes binding fail with an error that
 * names the field.
 */
package com.belrirex.app.android.group_buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class GroupBuyCreatedGroupListFragment_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind(this, view) in onViewCreated ends up in this constructor, so every field is
   * non-null once that call returns and the views can be used right after it.
   */
  public GroupBuyCreatedGroupListFragment_ViewBinding(GroupBuyCreatedGroupListFragment target,
      View source) {
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_toolbar, "field 'toolbar'"),
        R.id.GroupBuyCreatedGroupList_toolbar, "field 'toolbar'", Toolbar.class);
    // The string argument in each lookup only describes the field for the error message.
    target.mSwipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_swipeLayout, "field 'mSwipeRefreshLayout'"), R.id.GroupBuyCreatedGroupList_swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mGroupCountLayout = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_count_layout, "field 'mGroupCountLayout'"), R.id.GroupBuyCreatedGroupList_count_layout, "field 'mGroupCountLayout'", LinearLayout.class);
    target.mGroupCountTV = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_count_TV, "field 'mGroupCountTV'"), R.id.GroupBuyCreatedGroupList_count_TV, "field 'mGroupCountTV'", TextView.class);
    target.mGroupRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_recyclerView, "field 'mGroupRecyclerView'"), R.id.GroupBuyCreatedGroupList_recyclerView, "field 'mGroupRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_emptyView, "field 'mEmptyView'"), R.id.GroupBuyCreatedGroupList_emptyView, "field 'mEmptyView'", TextView.class);
    target.mErrorView = Utils.castView(Utils.findRequiredView(source, R.id.GroupBuyCreatedGroupList_errorView, "field 'mErrorView'"), R.id.GroupBuyCreatedGroupList_errorView, "field 'mErrorView'", ImageView.class);
  }

  /**
   * Because no field is reset to null, the views stay reachable from the fragment after unbinding.
   */
  @Override
  public void unbind() {
    // The bound views are left in place.
  }

}
