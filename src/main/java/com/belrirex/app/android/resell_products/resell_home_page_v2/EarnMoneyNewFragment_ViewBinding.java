/*
 * Binds views from an inflated layout to the fields of an EarnMoneyNewFragment. The constructor
 * looks up each view by resource id inside the given root view and assigns it straight to the
 * target's field, so the root must already contain all ten ids. No reference to the target or
 * source is kept.
 */
package com.belrirex.app.android.resell_products.resell_home_page_v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class EarnMoneyNewFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup uses the ButterKnife helper that throws when the id is absent or the view has
   * another type, so one missing id stops binding. The fields are written directly from this
   * class, so they cannot be private in the fragment.
   */
  public EarnMoneyNewFragment_ViewBinding(EarnMoneyNewFragment target, View source) {
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.custom_appbar_toolbar_back_btn, "field 'backBtn'", ImageView.class);
    target.toolbarTV = Utils.findRequiredViewAsType(source, R.id.custom_appbar_toolbar_title_tv, "field 'toolbarTV'", TextView.class);
    target.infoBtn = Utils.findRequiredViewAsType(source, R.id.custom_appbar_toolbar_info_btn, "field 'infoBtn'", ImageView.class);
    target.drawerBtn = Utils.findRequiredViewAsType(source, R.id.custom_appbar_toolbar_drawer_btn, "field 'drawerBtn'", ImageView.class);
    target.button_for_cats = Utils.findRequiredViewAsType(source, R.id.button_for_cats, "field 'button_for_cats'", Button.class);
    target.earnMoneyHomeRv = Utils.findRequiredViewAsType(source, R.id.earn_money_home_rv, "field 'earnMoneyHomeRv'", RecyclerView.class);
    target.earnShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.earn_shimmer_view_container, "field 'earnShimmerViewContainer'", ShimmerFrameLayout.class);
    target.clickToTopLay = Utils.findRequiredViewAsType(source, R.id.click_to_top_lay, "field 'clickToTopLay'", LinearLayout.class);
    target.catalogProgress = Utils.findRequiredViewAsType(source, R.id.catalog_progress, "field 'catalogProgress'", ProgressBar.class);
    target.progressShare = Utils.findRequiredViewAsType(source, R.id.progress_share, "field 'progressShare'", ProgressBar.class);
  }

  /**
   * The fragment's fields keep their views after this call, since nothing here clears them.
   */
  @Override
  public void unbind() {
    // No target reference is kept, so there is nothing to release.
  }
}
