/*
 * Binds the fragment's layout views to its fields by resource id; ButterKnife.bind(this, view) in
 * the fragment hands this work to this class through its _ViewBinding name. Each lookup calls
 * Utils.findRequiredView, which throws when the id is absent, and Utils.castView, which throws
 * when the view has another type; the quoted field text is used in the error message. Three views
 * are looked up only into locals that are then dropped, and unbind clears nothing.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ResellReportFragment_ViewBinding implements Unbinder {
    public ResellReportFragment_ViewBinding(ResellReportFragment target, View source) {
        target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarforAjkerCash, "field 'toolbar'"),
                R.id.toolbarforAjkerCash, "field 'toolbar'", Toolbar.class);
        target.imageForRetryAjkerCash = Utils.castView(Utils.findRequiredView(source, R.id.imageForRetryAjkerCash,
                "field 'imageForRetryAjkerCash'"), R.id.imageForRetryAjkerCash,
                "field 'imageForRetryAjkerCash'", LinearLayout.class);
        target.textEmptyProductmyajkerdeal = Utils.castView(Utils.findRequiredView(source, R.id.textEmptyProductmyajkerdeal,
                "field 'textEmptyProductmyajkerdeal'"), R.id.textEmptyProductmyajkerdeal,
                "field 'textEmptyProductmyajkerdeal'", TextView.class);
        target.recycleviewAjkerCash = Utils.castView(Utils.findRequiredView(source, R.id.recycleviewAjkerCash, "field 'recycleviewAjkerCash'"),
                R.id.recycleviewAjkerCash, "field 'recycleviewAjkerCash'", RecyclerView.class);
        target.mProgressOrder = Utils.castView(Utils.findRequiredView(source, R.id.progressOrder, "field 'mProgressOrder'"),
                R.id.progressOrder, "field 'mProgressOrder'", ProgressBar.class);
        target.orderDate = Utils.castView(Utils.findRequiredView(source, R.id.rootDate, "field 'orderDate'"),
                R.id.rootDate, "field 'orderDate'", TextView.class);
        target.mHeadLinePrice = Utils.castView(Utils.findRequiredView(source, R.id.headLineTV, "field 'mHeadLinePrice'"),
                R.id.headLineTV, "field 'mHeadLinePrice'", TextView.class);
        // Kept only as a local: the lookup still requires titleText1 to exist as a TextView, but
        // the fragment gets no reference to it.
        TextView headLineStart = Utils.castView(Utils.findRequiredView(source, R.id.titleText1, "field 'mHeadLineStart'"),
                R.id.titleText1, "field 'mHeadLineStart'", TextView.class);
        target.debitFilter = Utils.castView(Utils.findRequiredView(source, R.id.cashDebitFilter, "field 'debitFilter'"),
                R.id.cashDebitFilter, "field 'debitFilter'", TextView.class);
        target.creditFilter = Utils.castView(Utils.findRequiredView(source, R.id.cashCreditFilter, "field 'creditFilter'"),
                R.id.cashCreditFilter, "field 'creditFilter'", TextView.class);
        // Same as headLineStart: checked for presence and type, then discarded.
        TextView headLineEnd = Utils.castView(Utils.findRequiredView(source, R.id.titleText2, "field 'mHeadLineEnd'"),
                R.id.titleText2, "field 'mHeadLineEnd'", TextView.class);
        target.mTitleLinearLayout = Utils.castView(Utils.findRequiredView(source, R.id.titleLinear, "field 'mTitleLinearLayout'"),
                R.id.titleLinear, "field 'mTitleLinearLayout'", LinearLayout.class);
        target.mtotalRelative = Utils.castView(Utils.findRequiredView(source, R.id.mtotalRelative, "field 'mtotalRelative'"),
                R.id.mtotalRelative, "field 'mtotalRelative'", RelativeLayout.class);
        // The toolbar title view is also only checked, not stored.
        TextView toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbarTitle, "field 'mToolbarTitle'"),
                R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        target.mFloatingActionButton = Utils.castView(Utils.findRequiredView(source, R.id.floatingActgionBar, "field 'mFloatingActionButton'"),
                R.id.floatingActgionBar, "field 'mFloatingActionButton'", FloatingActionButton.class);
    }

  /**
   * Leaves every bound field in place, so the fragment keeps its view references after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
