/*
 * Connects NewSpinFragment's annotated fields to views in its inflated layout.
 * ButterKnife.bind(this, view) in onViewCreated locates this class by the fragment's name and runs
 * its constructor once per view creation. Each lookup is required, so a missing id or a view of
 * the wrong class throws during binding instead of leaving a null field.
 */
package com.belrirex.app.android.spin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;
import com.belrirex.app.android.spin.LuckyWheelView;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.Utils;

public class NewSpinFragment_ViewBinding implements Unbinder {
  public NewSpinFragment_ViewBinding(NewSpinFragment target, View source) {
    // Utils.findRequiredView throws when the id is absent from source, and Utils.castView throws
    // when the found view is not the given class. The quoted field name appears in those error
    // messages.
    target.luckyWheelView = Utils.castView(Utils.findRequiredView(source, R.id.luckyWheel, "field 'luckyWheelView'"), R.id.luckyWheel, "field 'luckyWheelView'", LuckyWheelView.class);
    target.play = Utils.castView(Utils.findRequiredView(source, R.id.play, "field 'play'"), R.id.play, "field 'play'", Button.class);
    // This view is looked up and type-checked but kept only in a local variable, so the layout
    // must still contain it for binding to succeed.
    RelativeLayout spinGenerator = Utils.castView(Utils.findRequiredView(source, R.id.spin_generator, "field 'spin_generator'"), R.id.spin_generator, "field 'spin_generator'", RelativeLayout.class);
    target.spin_bonus_image = Utils.castView(Utils.findRequiredView(source, R.id.moreSpin, "field 'spin_bonus_image'"), R.id.moreSpin, "field 'spin_bonus_image'", ImageView.class);
    // Like spin_generator, spinMain, spinFirstImage and imageClebrate must exist with these types
    // even though no fragment field receives them.
    RelativeLayout bannerNspinnerlayout = Utils.castView(Utils.findRequiredView(source, R.id.spinMain, "field 'bannerNspinnerlayout'"), R.id.spinMain, "field 'bannerNspinnerlayout'", RelativeLayout.class);
    ImageView spinFirstImage = Utils.castView(Utils.findRequiredView(source, R.id.spinFirstImage, "field 'spinFirstImage'"), R.id.spinFirstImage, "field 'spinFirstImage'", ImageView.class);
    target.spinnProgress = Utils.castView(Utils.findRequiredView(source, R.id.spinnProgress, "field 'spinnProgress'"), R.id.spinnProgress, "field 'spinnProgress'", ProgressBar.class);
    target.spinPerLimitLayout = Utils.castView(Utils.findRequiredView(source, R.id.spinPerLimitLayout, "field 'spinPerLimitLayout'"), R.id.spinPerLimitLayout, "field 'spinPerLimitLayout'", LinearLayout.class);
    target.textView2 = Utils.castView(Utils.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'", TextView.class);
    target.textView1 = Utils.castView(Utils.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = Utils.castView(Utils.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'", TextView.class);
    target.dailySpinLimitbtn = Utils.castView(Utils.findRequiredView(source, R.id.dailySpinLimitbtn, "field 'dailySpinLimitbtn'"), R.id.dailySpinLimitbtn, "field 'dailySpinLimitbtn'", Button.class);
    ImageView clerbrateImage = Utils.castView(Utils.findRequiredView(source, R.id.imageClebrate, "field 'clerbrateImage'"), R.id.imageClebrate, "field 'clerbrateImage'", ImageView.class);
    target.toolbarSpin = Utils.castView(Utils.findRequiredView(source, R.id.toolbarSpin, "field 'toolbarSpin'"), R.id.toolbarSpin, "field 'toolbarSpin'", Toolbar.class);
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  /**
   * Does nothing, so the fragment's view fields keep their references after this call.
   */
  @Override
  public void unbind() {
  }
}
