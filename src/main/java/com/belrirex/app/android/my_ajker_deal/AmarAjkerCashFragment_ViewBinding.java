/*
 * Binds the cash fragment's views: each lookup finds a view by id in the inflated layout, casts
 * it, and stores it in the matching public field of AmarAjkerCashFragment. ButterKnife.bind in the
 * fragment reaches this class through its name. Utils.findRequiredView throws when an id is
 * absent, so the layout must contain every id looked up here, including the four kept only in
 * locals.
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

import com.belrirex.app.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class AmarAjkerCashFragment_ViewBinding implements Unbinder {
  public AmarAjkerCashFragment_ViewBinding(AmarAjkerCashFragment fragment, View view) {
     fragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbarforAjkerCash, "field 'toolbar'"), R.id.toolbarforAjkerCash, "field 'toolbar'", Toolbar.class);
     fragment.imageForRetryAjkerCash = Utils.castView(Utils.findRequiredView(view, R.id.imageForRetryAjkerCash, "field 'imageForRetryAjkerCash'"), R.id.imageForRetryAjkerCash, "field 'imageForRetryAjkerCash'", LinearLayout.class);
     fragment.textEmptyProductmyajkerdeal = Utils.castView(Utils.findRequiredView(view, R.id.textEmptyProductmyajkerdeal, "field 'textEmptyProductmyajkerdeal'"), R.id.textEmptyProductmyajkerdeal, "field 'textEmptyProductmyajkerdeal'", TextView.class);
     fragment.recycleviewAjkerCash = Utils.castView(Utils.findRequiredView(view, R.id.recycleviewAjkerCash, "field 'recycleviewAjkerCash'"), R.id.recycleviewAjkerCash, "field 'recycleviewAjkerCash'", RecyclerView.class);
     fragment.mProgressOrder = Utils.castView(Utils.findRequiredView(view, R.id.progressOrder, "field 'mProgressOrder'"), R.id.progressOrder, "field 'mProgressOrder'", ProgressBar.class);
     fragment.orderDate = Utils.castView(Utils.findRequiredView(view, R.id.rootDate, "field 'orderDate'"), R.id.rootDate, "field 'orderDate'", TextView.class);
     fragment.mHeadLinePrice = Utils.castView(Utils.findRequiredView(view, R.id.headLineTV, "field 'mHeadLinePrice'"), R.id.headLineTV, "field 'mHeadLinePrice'", TextView.class);
     // Stored in a local and not kept, yet the lookup still makes titleText1 required in the
     // layout.
     TextView headLineStart = Utils.castView(Utils.findRequiredView(view, R.id.titleText1, "field 'mHeadLineStart'"), R.id.titleText1, "field 'mHeadLineStart'", TextView.class);
     fragment.debitFilter = Utils.castView(Utils.findRequiredView(view, R.id.cashDebitFilter, "field 'debitFilter'"), R.id.cashDebitFilter, "field 'debitFilter'", TextView.class);
     fragment.creditFilter = Utils.castView(Utils.findRequiredView(view, R.id.cashCreditFilter, "field 'creditFilter'"), R.id.cashCreditFilter, "field 'creditFilter'", TextView.class);
     // The same holds for titleText2 and, just below, titleLinear: each is checked for presence
     // and cast, then dropped.
     TextView headLineEnd = Utils.castView(Utils.findRequiredView(view, R.id.titleText2, "field 'mHeadLineEnd'"), R.id.titleText2, "field 'mHeadLineEnd'", TextView.class);
     LinearLayout titleLinearLayout = Utils.castView(Utils.findRequiredView(view, R.id.titleLinear, "field 'mTitleLinearLayout'"), R.id.titleLinear, "field 'mTitleLinearLayout'", LinearLayout.class);
     fragment.mtotalRelative = Utils.castView(Utils.findRequiredView(view, R.id.mtotalRelative, "field 'mtotalRelative'"), R.id.mtotalRelative, "field 'mtotalRelative'", RelativeLayout.class);
     // toolbarTitle is likewise only checked, since the fragment has no field for it.
     TextView toolbarTitle = Utils.castView(Utils.findRequiredView(view, R.id.toolbarTitle, "field 'mToolbarTitle'"), R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
     fragment.mFloatingActionButton = Utils.castView(Utils.findRequiredView(view, R.id.floatingActgionBar, "field 'mFloatingActionButton'"), R.id.floatingActgionBar, "field 'mFloatingActionButton'", FloatingActionButton.class);
  }

  /**
   * Clears nothing, so the fragment's fields keep their view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
