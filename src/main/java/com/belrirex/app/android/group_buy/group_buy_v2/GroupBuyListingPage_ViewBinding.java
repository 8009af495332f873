/*
 * Binds the eight annotated views of GroupBuyListingPage by looking up each id in the root view
 * and casting it to the field's type, matching the BindView annotations. findRequiredView and
 * castView throw, naming the field in the message, when an id is missing from the layout or has a
 * different view type. A layout change that drops or retypes one of these views therefore fails at
 * bind time, inside onCreateView, rather than at first use. unbind leaves every bound field set.
 */
package com.belrirex.app.android.group_buy.group_buy_v2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class GroupBuyListingPage_ViewBinding implements Unbinder {

    /**
     * source is the root inflated in onCreateView; every lookup must succeed for construction to
     * complete.
     */
    public GroupBuyListingPage_ViewBinding(GroupBuyListingPage target, View source) {
        View view = source;
        target.backBtn = Utils.castView(Utils.findRequiredView(view, R.id.custom_appbar_toolbar_back_btn, "field 'backBtn'"), R.id.custom_appbar_toolbar_back_btn, "field 'backBtn'", ImageView.class);
        target.toolbarTV = Utils.castView(Utils.findRequiredView(view, R.id.custom_appbar_toolbar_title_tv, "field 'toolbarTV'"), R.id.custom_appbar_toolbar_title_tv, "field 'toolbarTV'", TextView.class);
        target.infoBtn = Utils.castView(Utils.findRequiredView(view, R.id.custom_appbar_toolbar_info_btn, "field 'infoBtn'"), R.id.custom_appbar_toolbar_info_btn, "field 'infoBtn'", ImageView.class);
        target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
        target.recyclerViewGroupList = Utils.castView(Utils.findRequiredView(view, R.id.RV_group_buy, "field 'recyclerViewGroupList'"), R.id.RV_group_buy, "field 'recyclerViewGroupList'", RecyclerView.class);
        target.sortBtn = Utils.castView(Utils.findRequiredView(view, R.id.price_sort, "field 'sortBtn'"), R.id.price_sort, "field 'sortBtn'", ImageView.class);
        target.searchEt = Utils.castView(Utils.findRequiredView(view, R.id.searchEt, "field 'searchEt'"), R.id.searchEt, "field 'searchEt'", EditText.class);
        target.searchIv = Utils.castView(Utils.findRequiredView(view, R.id.searchIv, "field 'searchIv'"), R.id.searchIv, "field 'searchIv'", ImageView.class);
    }

  @Override
  public void unbind() {
  }
}
