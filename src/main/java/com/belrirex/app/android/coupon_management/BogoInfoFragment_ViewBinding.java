/*
 * Assigns BogoInfoFragment's recycler view, progress bar and toolbar from the inflated layout by
 * id, checking each view's class.
 */
package com.belrirex.app.android.coupon_management;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class BogoInfoFragment_ViewBinding implements Unbinder {
    /**
     * Throws at the first id that fragment_bogo_info lacks or that holds another view type,
     * leaving every later field unset.
     */
    public BogoInfoFragment_ViewBinding(BogoInfoFragment bogoInfoFragment, View view) {
        bogoInfoFragment.bogoRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.bogoRecyclerView, "field 'bogoRecyclerView'"), R.id.bogoRecyclerView, "field 'bogoRecyclerView'", RecyclerView.class);
        bogoInfoFragment.bogoProgressbar = Utils.castView(Utils.findRequiredView(view, R.id.bogoProgressbar, "field 'bogoProgressbar'"), R.id.bogoProgressbar, "field 'bogoProgressbar'", ProgressBar.class);
        bogoInfoFragment.toolbarBogoInfo = Utils.castView(Utils.findRequiredView(view, R.id.toolbarBogoInfo, "field 'toolbarBogoInfo'"), R.id.toolbarBogoInfo, "field 'toolbarBogoInfo'", Toolbar.class);
    }

  /**
   * Releases nothing; the three fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
