/*
 * Fills seven of a BogoFragment's @BindView fields from the inflated fragment_bogo layout, by
 * resource id and with type checks. It also requires a sortingHead text view to exist.
 */
package com.belrirex.app.android.coupon_management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class BogoFragment_ViewBinding implements Unbinder {
    /**
     * A missing id or a wrong view class throws at that line, so the layout must contain all eight
     * ids, sortingHead included.
     */
    public BogoFragment_ViewBinding(BogoFragment bogoFragment, View view) {
        bogoFragment.mEventRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.eventRecyclerView, "field 'mEventRecyclerView'"), R.id.eventRecyclerView, "field 'mEventRecyclerView'", RecyclerView.class);
        bogoFragment.mEventProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.eventProgressbar, "field 'mEventProgressBar'"), R.id.eventProgressbar, "field 'mEventProgressBar'", ProgressBar.class);
        // Looked up and type-checked, but not stored in the fragment
        TextView sortingHead = Utils.castView(Utils.findRequiredView(view, R.id.sortingHead, "field 'mTextViewSortingHead'"), R.id.sortingHead, "field 'mTextViewSortingHead'", TextView.class);
        bogoFragment.mLayoutTotalCount = Utils.castView(Utils.findRequiredView(view, R.id.eventTotalCount, "field 'mLayoutTotalCount'"), R.id.eventTotalCount, "field 'mLayoutTotalCount'", LinearLayout.class);
        bogoFragment.mTextViewToalCount = Utils.castView(Utils.findRequiredView(view, R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'"), R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'", TextView.class);
        // toolbar must be set here before BogoFragment passes it to setSupportActionBar.
        bogoFragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbarEventFragment, "field 'toolbar'"), R.id.toolbarEventFragment, "field 'toolbar'", Toolbar.class);
        bogoFragment.mLinearLayout = Utils.castView(Utils.findRequiredView(view, R.id.sorting, "field 'mLinearLayout'"), R.id.sorting, "field 'mLinearLayout'", LinearLayout.class);
        bogoFragment.mLoadMoreProgressBar = Utils.castView(Utils.findRequiredView(view, R.id.bogo_progressbar_load_more, "field 'mLoadMoreProgressBar'"), R.id.bogo_progressbar_load_more, "field 'mLoadMoreProgressBar'", ProgressBar.class);
    }

  /**
   * Releases nothing; all seven fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
