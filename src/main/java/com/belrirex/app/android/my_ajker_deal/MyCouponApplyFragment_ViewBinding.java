/*
 * Binds the coupon fragment's toolbar, code field and apply button by id, casting each to its
 * type; ButterKnife.bind reaches this class through its name. The verifyBtn lookup goes to a local
 * and is dropped, yet it still requires that id in the layout. unbind leaves the fields set.
 */
package com.belrirex.app.android.my_ajker_deal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class MyCouponApplyFragment_ViewBinding implements Unbinder {
     public MyCouponApplyFragment_ViewBinding(MyCouponApplyFragment myCouponApplyFragment, View view) {
          myCouponApplyFragment.toolbarforApplyCoupon = Utils.castView(Utils.findRequiredView(view, R.id.toolbarforApplyCoupon, "field 'toolbarforApplyCoupon'"), R.id.toolbarforApplyCoupon, "field 'toolbarforApplyCoupon'", Toolbar.class);
          myCouponApplyFragment.applyCoupon = Utils.castView(Utils.findRequiredView(view, R.id.applyCoupon, "field 'applyCoupon'"), R.id.applyCoupon, "field 'applyCoupon'", EditText.class);
          myCouponApplyFragment.applyCouponBtn = Utils.castView(Utils.findRequiredView(view, R.id.applyCouponBtn, "field 'applyCouponBtn'"), R.id.applyCouponBtn, "field 'applyCouponBtn'", Button.class);
          Button verifyBtn = Utils.castView(Utils.findRequiredView(view, R.id.verifyBtn, "field 'verifyBtn'"), R.id.verifyBtn, "field 'verifyBtn'", Button.class);
     }

  @Override
  public void unbind() {
  }
}
