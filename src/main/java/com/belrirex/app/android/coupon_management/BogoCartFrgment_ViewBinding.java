/*
 * Copies sixteen views from an inflated layout into a BogoCartFrgment's fields: two image views,
 * nine text views, two linear layouts, two cards and a checkout button. Each view is looked up by
 * its resource id and checked against its field's type as soon as the binding is constructed.
 */
package com.belrirex.app.android.coupon_management;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;

/**
 * Implements ButterKnife's Unbinder, and all of its work happens in the constructor.
 */
public class BogoCartFrgment_ViewBinding implements Unbinder {
    /**
     * Each line first runs findRequiredView, which throws an exception naming the quoted field
     * when the id is absent from view. It then runs castView, which throws the same way when the
     * found view is not of the given class. So a layout missing any of these ids stops binding at
     * that line and leaves every later field unset.
     */
    public BogoCartFrgment_ViewBinding(BogoCartFrgment bogoCartFrgment, View view) {
        bogoCartFrgment.image1 = Utils.castView(Utils.findRequiredView(view, R.id.cart_image1, "field 'image1'"), R.id.cart_image1, "field 'image1'", ImageView.class);
        bogoCartFrgment.image2 = Utils.castView(Utils.findRequiredView(view, R.id.cart_image2, "field 'image2'"), R.id.cart_image2, "field 'image2'", ImageView.class);
        bogoCartFrgment.dealTitle1 = Utils.castView(Utils.findRequiredView(view, R.id.deal_Title1, "field 'dealTitle1'"), R.id.deal_Title1, "field 'dealTitle1'", TextView.class);
        bogoCartFrgment.dealPrice1 = Utils.castView(Utils.findRequiredView(view, R.id.dealPrice1, "field 'dealPrice1'"), R.id.dealPrice1, "field 'dealPrice1'", TextView.class);
        bogoCartFrgment.dealTitle2 = Utils.castView(Utils.findRequiredView(view, R.id.deal_Title2, "field 'dealTitle2'"), R.id.deal_Title2, "field 'dealTitle2'", TextView.class);
        bogoCartFrgment.dealPrice2 = Utils.castView(Utils.findRequiredView(view, R.id.dealPrice2, "field 'dealPrice2'"), R.id.dealPrice2, "field 'dealPrice2'", TextView.class);
        // dealfree2 has no counterpart for the first deal; only the second deal gets this text
        // view.
        bogoCartFrgment.dealfree2 = Utils.castView(Utils.findRequiredView(view, R.id.dealfree2, "field 'dealfree2'"), R.id.dealfree2, "field 'dealfree2'", TextView.class);
        bogoCartFrgment.dealSize2 = Utils.castView(Utils.findRequiredView(view, R.id.dealSize2, "field 'dealSize2'"), R.id.dealSize2, "field 'dealSize2'", TextView.class);
        bogoCartFrgment.dealSize1 = Utils.castView(Utils.findRequiredView(view, R.id.dealSize1, "field 'dealSize1'"), R.id.dealSize1, "field 'dealSize1'", TextView.class);
        bogoCartFrgment.dealCode1 = Utils.castView(Utils.findRequiredView(view, R.id.dealCode1, "field 'dealCode1'"), R.id.dealCode1, "field 'dealCode1'", TextView.class);
        bogoCartFrgment.dealCode2 = Utils.castView(Utils.findRequiredView(view, R.id.dealCode2, "field 'dealCode2'"), R.id.dealCode2, "field 'dealCode2'", TextView.class);
        bogoCartFrgment.sizeLayout2 = Utils.castView(Utils.findRequiredView(view, R.id.sizeLayout2, "field 'sizeLayout2'"), R.id.sizeLayout2, "field 'sizeLayout2'", LinearLayout.class);
        bogoCartFrgment.sizeLayout1 = Utils.castView(Utils.findRequiredView(view, R.id.sizeLayout1, "field 'sizeLayout1'"), R.id.sizeLayout1, "field 'sizeLayout1'", LinearLayout.class);
        bogoCartFrgment.bogo_card1 = Utils.castView(Utils.findRequiredView(view, R.id.bogo_card1, "field 'bogo_card1'"), R.id.bogo_card1, "field 'bogo_card1'", CardView.class);
        bogoCartFrgment.bogo_card2 = Utils.castView(Utils.findRequiredView(view, R.id.bogo_card2, "field 'bogo_card2'"), R.id.bogo_card2, "field 'bogo_card2'", CardView.class);
        // bogo_check_out is cast to Button, so the layout must hold a Button, or a subclass of it,
        // under this id.
        bogoCartFrgment.bogo_check_out = Utils.castView(Utils.findRequiredView(view, R.id.bogo_check_out, "field 'bogo_check_out'"), R.id.bogo_check_out, "field 'bogo_check_out'", Button.class);
    }

  /**
   * Clears nothing: after unbind is called, the fragment's fields still point at these views.
   */
  @Override
  public void unbind() {
  }
}
