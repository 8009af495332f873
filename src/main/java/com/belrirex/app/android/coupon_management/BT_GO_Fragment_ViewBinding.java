/*
 * Fills the view fields of a BT_GO_Fragment from its inflated layout, using ButterKnife's helpers.
 * All lookups happen in the constructor. Each one finds a required view by id and checks its class
 * before storing it on the target. A missing id or a wrong widget type throws, so the layout must
 * contain every id listed here.
 */
package com.belrirex.app.android.coupon_management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class BT_GO_Fragment_ViewBinding implements Unbinder {
  /**
   * Binds right away. When this constructor returns, the recycler view, progress bars, total-count
   * views, toolbar and sorting row on the target are all set.
   */
  public BT_GO_Fragment_ViewBinding(BT_GO_Fragment target, View source) {
    target.mEventRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.eventRecyclerView, "field 'mEventRecyclerView'"), R.id.eventRecyclerView, "field 'mEventRecyclerView'", RecyclerView.class);
    target.mEventProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.eventProgressbar, "field 'mEventProgressBar'"), R.id.eventProgressbar, "field 'mEventProgressBar'", ProgressBar.class);
    // The sorting header is required and type-checked like the others, so its absence fails
    // binding. The view is only held in a local variable.
    TextView sortingHead = Utils.castView(Utils.findRequiredView(source, R.id.sortingHead, "field 'mTextViewSortingHead'"), R.id.sortingHead, "field 'mTextViewSortingHead'", TextView.class);
    target.mLayoutTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.eventTotalCount, "field 'mLayoutTotalCount'"), R.id.eventTotalCount, "field 'mLayoutTotalCount'", LinearLayout.class);
    target.mTextViewToalCount = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'"), R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'", TextView.class);
    // The toolbar must be an androidx.appcompat Toolbar. onCreateView passes it to
    // setSupportActionBar, which expects that class.
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarEventFragment, "field 'toolbar'"), R.id.toolbarEventFragment, "field 'toolbar'", Toolbar.class);
    target.mLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.sorting, "field 'mLinearLayout'"), R.id.sorting, "field 'mLinearLayout'", LinearLayout.class);
    target.mLoadMoreProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.bogo_progressbar_load_more, "field 'mLoadMoreProgressBar'"), R.id.bogo_progressbar_load_more, "field 'mLoadMoreProgressBar'", ProgressBar.class);
  }

  /**
   * Releases nothing. The target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
