/*
 * Binds the views of BelriRexPointFragment from its root view. Nine lookups go into the fragment's
 * fields. Five more, for headLineTV, titleText1, titleText2, titleLinear and toolbarTitle, go into
 * constructor locals. Every lookup is required, so the layout must hold all fourteen ids with the
 * stated widget types.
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

public class BelriRexPointFragment_ViewBinding implements Unbinder {
    /**
     * Lookups run in order. A missing id or a mismatched type throws with the quoted field name,
     * and fields set by earlier lines stay in place.
     */
    public BelriRexPointFragment_ViewBinding(BelriRexPointFragment target, View sourceView) {
        target.toolbar = Utils.castView(Utils.findRequiredView(sourceView, R.id.toolbarforAjkerCash, "field 'toolbar'"), R.id.toolbarforAjkerCash, "field 'toolbar'", Toolbar.class);
        target.imageForRetryAjkerCash = Utils.castView(Utils.findRequiredView(sourceView, R.id.imageForRetryAjkerCash, "field 'imageForRetryAjkerCash'"), R.id.imageForRetryAjkerCash, "field 'imageForRetryAjkerCash'", LinearLayout.class);
        target.textEmptyProductmyajkerdeal = Utils.castView(Utils.findRequiredView(sourceView, R.id.textEmptyProductmyajkerdeal, "field 'textEmptyProductmyajkerdeal'"), R.id.textEmptyProductmyajkerdeal, "field 'textEmptyProductmyajkerdeal'", TextView.class);
        target.recycleviewAjkerPoint = Utils.castView(Utils.findRequiredView(sourceView, R.id.recycleviewAjker_point, "field 'recycleviewAjkerPoint'"), R.id.recycleviewAjker_point, "field 'recycleviewAjkerPoint'", RecyclerView.class);
        target.mProgressOrder = Utils.castView(Utils.findRequiredView(sourceView, R.id.progressOrder, "field 'mProgressOrder'"), R.id.progressOrder, "field 'mProgressOrder'", ProgressBar.class);
        // These results are held in locals, so target gains no field for them. Each id must still
        // exist with its type for construction to finish.
        TextView mHeadLinePrice = Utils.castView(Utils.findRequiredView(sourceView, R.id.headLineTV, "field 'mHeadLinePrice'"), R.id.headLineTV, "field 'mHeadLinePrice'", TextView.class);
        TextView mHeadLineStart = Utils.castView(Utils.findRequiredView(sourceView, R.id.titleText1, "field 'mHeadLineStart'"), R.id.titleText1, "field 'mHeadLineStart'", TextView.class);
        TextView mHeadLineEnd = Utils.castView(Utils.findRequiredView(sourceView, R.id.titleText2, "field 'mHeadLineEnd'"), R.id.titleText2, "field 'mHeadLineEnd'", TextView.class);
        LinearLayout mTitleLinearLayout = Utils.castView(Utils.findRequiredView(sourceView, R.id.titleLinear, "field 'mTitleLinearLayout'"), R.id.titleLinear, "field 'mTitleLinearLayout'", LinearLayout.class);
        TextView mToolbarTitle = Utils.castView(Utils.findRequiredView(sourceView, R.id.toolbarTitle, "field 'mToolbarTitle'"), R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
        // mHeaderTv reads pointHeadLineTV, a different id from the headLineTV looked up above, and
        // it is the view loadPoints writes the total into.
        target.mHeaderTv = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointHeadLineTV, "field 'mHeaderTv'"), R.id.pointHeadLineTV, "field 'mHeaderTv'", TextView.class);
        target.mTotalRelativeLayout = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointTotalRelative, "field 'mTotalRelativeLayout'"), R.id.pointTotalRelative, "field 'mTotalRelativeLayout'", RelativeLayout.class);
        target.orderDate = Utils.castView(Utils.findRequiredView(sourceView, R.id.rootDate, "field 'orderDate'"), R.id.rootDate, "field 'orderDate'", TextView.class);
        // The id is spelled pointFloatingActgionBar and must match the layout exactly.
        target.pointFab = Utils.castView(Utils.findRequiredView(sourceView, R.id.pointFloatingActgionBar, "field 'pointFab'"), R.id.pointFloatingActgionBar, "field 'pointFab'", FloatingActionButton.class);
    }

  /**
   * The body is empty, so the nine fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
