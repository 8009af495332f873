/*
 * Fills the seven bound views of a ReferralShareFragment by looking up each id in the inflated
 * fragment_coupon_share layout and casting it to the field's widget type, one Toolbar, one Button
 * and five TextViews. Each assignment is independent, so the order here does not need to match the
 * order in which the fields are declared. A missing id or a view of the wrong type throws at bind
 * time, with the field description in the message, before onCreateView goes on to use any of the
 * views.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class ReferralShareFragment_ViewBinding implements Unbinder {
    /**
     * The source is the root view from the fragment's onCreateView, and every field is set before
     * the constructor returns.
     */
    public ReferralShareFragment_ViewBinding(ReferralShareFragment target, View source) {
        target.toolbarforCouponShare = Utils.castView(Utils.findRequiredView(source, R.id.toolbarforCouponShare, "field 'toolbarforCouponShare'"),
                R.id.toolbarforCouponShare, "field 'toolbarforCouponShare'", Toolbar.class);
        target.inviteFriendsBtn = Utils.castView(Utils.findRequiredView(source, R.id.inviteFriendsBtn, "field 'inviteFriendsBtn'"),
                R.id.inviteFriendsBtn, "field 'inviteFriendsBtn'", Button.class);
        target.shareCouponIdTV = Utils.castView(Utils.findRequiredView(source, R.id.shareCouponIdTV, "field 'shareCouponIdTV'"), R.id.shareCouponIdTV,
                "field 'shareCouponIdTV'", TextView.class);
        target.refarral_tv = Utils.castView(Utils.findRequiredView(source, R.id.refarral_tv, "field 'refarral_tv'"), R.id.refarral_tv,
                "field 'refarral_tv'", TextView.class);
        target.refarr_tv1 = Utils.castView(Utils.findRequiredView(source, R.id.refarr_tv1, "field 'refarr_tv1'"), R.id.refarr_tv1,
                "field 'refarr_tv1'", TextView.class);
        target.formattedEt = Utils.castView(Utils.findRequiredView(source, R.id.formattedEt, "field 'formattedEt'"), R.id.formattedEt,
                "field 'formattedEt'", TextView.class);
        target.refarr_tv2 = Utils.castView(Utils.findRequiredView(source, R.id.refarr_tv2, "field 'refarr_tv2'"), R.id.refarr_tv2,
                "field 'refarr_tv2'", TextView.class);
    }

  /**
   * No listeners or references are kept here, so unbinding has nothing to clear and leaves the
   * fragment's fields as they are.
   */
  @Override
  public void unbind() {
  }
}
