/*
 * Assigns five views of the event layout to EventFragment's fields; ButterKnife.bind in
 * EventFragment.onCreateView finds this class by name and calls its (target, View) constructor.
 * Each lookup throws if an id is missing or holds another widget type, and unbind leaves the
 * fields as they are.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class EventFragment_ViewBinding implements Unbinder {
  /**
   * Only these five fields are covered here; recyclerView and the progress bars are found
   * separately in onCreateView.
   */
  public EventFragment_ViewBinding(EventFragment target, View source) {
    target.mTextViewSortingHead = Utils.castView(Utils.findRequiredView(source, R.id.sortingHead, "field 'mTextViewSortingHead'"), R.id.sortingHead, "field 'mTextViewSortingHead'", TextView.class);
    target.mLayoutTotalCount = Utils.castView(Utils.findRequiredView(source, R.id.eventTotalCount, "field 'mLayoutTotalCount'"), R.id.eventTotalCount, "field 'mLayoutTotalCount'", LinearLayout.class);
    target.mTextViewToalCount = Utils.castView(Utils.findRequiredView(source, R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'"), R.id.totalNumberOfProductEvent, "field 'mTextViewToalCount'", TextView.class);
    target.mLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.sorting, "field 'mLinearLayout'"), R.id.sorting, "field 'mLinearLayout'", LinearLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarEventFragment, "field 'toolbar'"), R.id.toolbarEventFragment, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
