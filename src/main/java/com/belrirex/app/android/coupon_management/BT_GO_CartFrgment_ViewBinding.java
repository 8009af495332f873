/*
 * Fills the view fields of a BT_GO_CartFrgment from an already inflated view tree, using
 * ButterKnife's helpers. The constructor does all of the work. It looks up each resource id under
 * source, checks that the view has the expected widget type, and stores it on the target.
 * ButterKnife's findRequiredView throws if an id is absent, and castView throws if the view has a
 * different class. Because of that, the layout passed in must contain every id listed here, or
 * construction fails before any later field is set.
 */
package com.belrirex.app.android.coupon_management;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class BT_GO_CartFrgment_ViewBinding implements Unbinder {
  /**
   * Builds the binding by filling the target right away, so target and source must both be
   * non-null and the layout must already be inflated. The target's fields are usable as soon as
   * this returns.
   */
  public BT_GO_CartFrgment_ViewBinding(BT_GO_CartFrgment target, View source) {
    // Each line follows the same pattern. The string is used only in the exception message if the
    // view is missing or of the wrong type, so it should name the field being filled.
    target.image1 = Utils.castView(Utils.findRequiredView(source, R.id.cart_image1, "field 'image1'"), R.id.cart_image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.castView(Utils.findRequiredView(source, R.id.cart_image2, "field 'image2'"), R.id.cart_image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.castView(Utils.findRequiredView(source, R.id.cart_image3, "field 'image3'"), R.id.cart_image3, "field 'image3'", ImageView.class);
    target.dealTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.deal_Title1, "field 'dealTitle1'"), R.id.deal_Title1, "field 'dealTitle1'", TextView.class);
    target.dealPrice1 = Utils.castView(Utils.findRequiredView(source, R.id.dealPrice1, "field 'dealPrice1'"), R.id.dealPrice1, "field 'dealPrice1'", TextView.class);
    target.dealTitle2 = Utils.castView(Utils.findRequiredView(source, R.id.deal_Title2, "field 'dealTitle2'"), R.id.deal_Title2, "field 'dealTitle2'", TextView.class);
    target.dealPrice3 = Utils.castView(Utils.findRequiredView(source, R.id.dealPrice3, "field 'dealPrice3'"), R.id.dealPrice3, "field 'dealPrice3'", TextView.class);
    target.dealTitle3 = Utils.castView(Utils.findRequiredView(source, R.id.deal_Title3, "field 'dealTitle3'"), R.id.deal_Title3, "field 'dealTitle3'", TextView.class);
    target.dealPrice2 = Utils.castView(Utils.findRequiredView(source, R.id.dealPrice2, "field 'dealPrice2'"), R.id.dealPrice2, "field 'dealPrice2'", TextView.class);
    target.dealfree3 = Utils.castView(Utils.findRequiredView(source, R.id.dealfree3, "field 'dealfree3'"), R.id.dealfree3, "field 'dealfree3'", TextView.class);
    // This view is still required and type-checked, so a layout without dealfree2 fails here. The
    // result is kept in a local variable rather than stored on the target.
    TextView dealfree2 = Utils.castView(Utils.findRequiredView(source, R.id.dealfree2, "field 'dealfree2'"), R.id.dealfree2, "field 'dealfree2'", TextView.class);
    target.dealSize3 = Utils.castView(Utils.findRequiredView(source, R.id.dealSize3, "field 'dealSize3'"), R.id.dealSize3, "field 'dealSize3'", TextView.class);
    target.dealSize2 = Utils.castView(Utils.findRequiredView(source, R.id.dealSize2, "field 'dealSize2'"), R.id.dealSize2, "field 'dealSize2'", TextView.class);
    target.dealSize1 = Utils.castView(Utils.findRequiredView(source, R.id.dealSize1, "field 'dealSize1'"), R.id.dealSize1, "field 'dealSize1'", TextView.class);
    target.dealCode1 = Utils.castView(Utils.findRequiredView(source, R.id.dealCode1, "field 'dealCode1'"), R.id.dealCode1, "field 'dealCode1'", TextView.class);
    target.dealCode2 = Utils.castView(Utils.findRequiredView(source, R.id.dealCode2, "field 'dealCode2'"), R.id.dealCode2, "field 'dealCode2'", TextView.class);
    target.dealCode3 = Utils.castView(Utils.findRequiredView(source, R.id.dealCode3, "field 'dealCode3'"), R.id.dealCode3, "field 'dealCode3'", TextView.class);
    // The size rows are bound as LinearLayout. Code that toggles their visibility relies on that
    // type.
    target.sizeLayout3 = Utils.castView(Utils.findRequiredView(source, R.id.sizeLayout3, "field 'sizeLayout3'"), R.id.sizeLayout3, "field 'sizeLayout3'", LinearLayout.class);
    target.sizeLayout2 = Utils.castView(Utils.findRequiredView(source, R.id.sizeLayout2, "field 'sizeLayout2'"), R.id.sizeLayout2, "field 'sizeLayout2'", LinearLayout.class);
    target.sizeLayout1 = Utils.castView(Utils.findRequiredView(source, R.id.sizeLayout1, "field 'sizeLayout1'"), R.id.sizeLayout1, "field 'sizeLayout1'", LinearLayout.class);
    // The three cards are CardView from androidx. The layout must use that class, or castView
    // throws.
    target.bogo_card1 = Utils.castView(Utils.findRequiredView(source, R.id.bogo_card1, "field 'bogo_card1'"), R.id.bogo_card1, "field 'bogo_card1'", CardView.class);
    target.bogo_card2 = Utils.castView(Utils.findRequiredView(source, R.id.bogo_card2, "field 'bogo_card2'"), R.id.bogo_card2, "field 'bogo_card2'", CardView.class);
    target.bogo_card3 = Utils.castView(Utils.findRequiredView(source, R.id.bogo_card3, "field 'bogo_card3'"), R.id.bogo_card3, "field 'bogo_card3'", CardView.class);
    // The checkout button is the last required view. Any click handler for it can only be attached
    // after this constructor completes.
    target.bogo_check_out = Utils.castView(Utils.findRequiredView(source, R.id.bogo_check_out, "field 'bogo_check_out'"), R.id.bogo_check_out, "field 'bogo_check_out'", Button.class);
  }

  /**
   * Releases nothing. The fields set on the target keep their view references after this call.
   */
  @Override
  public void unbind() {
  }
}
