/*
 * Binds each view field of LorreTec_Own_Fragment to its view in an inflated layout, by resource
 * id. The constructor does all of the work at once, and unbind releases nothing.
 */
package com.belrirex.app.android.free_buy.free_buy_v2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

public class LorreTec_Own_Fragment_ViewBinding implements Unbinder {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source, and castView,
   * which throws if the view is not of the given class. The quoted field description names the
   * field in those errors. A layout missing any of these ids therefore fails at construction, not
   * later when the field is used.
   */
  public LorreTec_Own_Fragment_ViewBinding(LorreTec_Own_Fragment target, View source) {
    // Fields are written directly on target, so they must stay non-private in the fragment. Each
    // line sets exactly one field, so the order of these lines does not matter.
    target.imageViewSort = Utils.castView(Utils.findRequiredView(source, R.id.imageViewSort, "field 'imageViewSort'"), R.id.imageViewSort, "field 'imageViewSort'", ImageView.class);
    target.free_buy_group_Rv = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_group_Rv, "field 'free_buy_group_Rv'"), R.id.free_buy_group_Rv, "field 'free_buy_group_Rv'", RecyclerView.class);
    target.imageArrow = Utils.castView(Utils.findRequiredView(source, R.id.imageArrow, "field 'imageArrow'"), R.id.imageArrow, "field 'imageArrow'", ImageView.class);
    target.free_buy_toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_toolbarTitle, "field 'free_buy_toolbarTitle'"), R.id.free_buy_toolbarTitle, "field 'free_buy_toolbarTitle'", TextView.class);
    target.joinTv = Utils.castView(Utils.findRequiredView(source, R.id.joinTv, "field 'joinTv'"), R.id.joinTv, "field 'joinTv'", TextView.class);
    target.joinedMemberTv = Utils.castView(Utils.findRequiredView(source, R.id.joinedMemberTv, "field 'joinedMemberTv'"), R.id.joinedMemberTv, "field 'joinedMemberTv'", TextView.class);
    target.totalMemberTv = Utils.castView(Utils.findRequiredView(source, R.id.totalMemberTv, "field 'totalMemberTv'"), R.id.totalMemberTv, "field 'totalMemberTv'", TextView.class);
    target.groumMemberLayout = Utils.castView(Utils.findRequiredView(source, R.id.groumMemberLayout, "field 'groumMemberLayout'"), R.id.groumMemberLayout, "field 'groumMemberLayout'", LinearLayout.class);
    target.free_product_image = Utils.castView(Utils.findRequiredView(source, R.id.free_product_image, "field 'free_product_image'"), R.id.free_product_image, "field 'free_product_image'", ImageView.class);
    target.arrowIv = Utils.castView(Utils.findRequiredView(source, R.id.arrowIv, "field 'arrowIv'"), R.id.arrowIv, "field 'arrowIv'", ImageView.class);
    target.remainDaysTv = Utils.castView(Utils.findRequiredView(source, R.id.remainDaysTv, "field 'remainDaysTv'"), R.id.remainDaysTv, "field 'remainDaysTv'", TextView.class);
    target.productDate = Utils.castView(Utils.findRequiredView(source, R.id.productDate, "field 'productDate'"), R.id.productDate, "field 'productDate'", TextView.class);
    target.groupnameTv = Utils.castView(Utils.findRequiredView(source, R.id.groupnameTv, "field 'groupnameTv'"), R.id.groupnameTv, "field 'groupnameTv'", TextView.class);
    target.groupMemberNameLayout = Utils.castView(Utils.findRequiredView(source, R.id.groupMemberNameLayout, "field 'groupMemberNameLayout'"), R.id.groupMemberNameLayout, "field 'groupMemberNameLayout'", RelativeLayout.class);
    target.referBtn = Utils.castView(Utils.findRequiredView(source, R.id.referBtn, "field 'referBtn'"), R.id.referBtn, "field 'referBtn'", ImageView.class);
    // The field names differ from their ids here: shareWhatsUp and shareMessenger are looked up
    // under the free_buy_share ids.
    target.shareWhatsUp = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_share_whatsup, "field 'shareWhatsUp'"), R.id.free_buy_share_whatsup, "field 'shareWhatsUp'", ImageView.class);
    target.shareMessenger = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_share_massenger, "field 'shareMessenger'"), R.id.free_buy_share_massenger, "field 'shareMessenger'", ImageView.class);
  }

  /**
   * Empty, so the fragment keeps its view references after unbinding and nothing is cleared.
   */
  @Override
  public void unbind() {
  }
}
