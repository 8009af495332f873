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

import v.b.c;

public class NewSpinFragment_ViewBinding implements Unbinder {
  public NewSpinFragment_ViewBinding(NewSpinFragment target, View source) {
    target.luckyWheelView = c.a(c.b(source, R.id.luckyWheel, "field 'luckyWheelView'"), R.id.luckyWheel, "field 'luckyWheelView'", LuckyWheelView.class);
    target.play = c.a(c.b(source, R.id.play, "field 'play'"), R.id.play, "field 'play'", Button.class);
    RelativeLayout spinGenerator = c.a(c.b(source, R.id.spin_generator, "field 'spin_generator'"), R.id.spin_generator, "field 'spin_generator'", RelativeLayout.class);
    target.spin_bonus_image = c.a(c.b(source, R.id.moreSpin, "field 'spin_bonus_image'"), R.id.moreSpin, "field 'spin_bonus_image'", ImageView.class);
    RelativeLayout bannerNspinnerlayout = c.a(c.b(source, R.id.spinMain, "field 'bannerNspinnerlayout'"), R.id.spinMain, "field 'bannerNspinnerlayout'", RelativeLayout.class);
    ImageView spinFirstImage = c.a(c.b(source, R.id.spinFirstImage, "field 'spinFirstImage'"), R.id.spinFirstImage, "field 'spinFirstImage'", ImageView.class);
    target.spinnProgress = c.a(c.b(source, R.id.spinnProgress, "field 'spinnProgress'"), R.id.spinnProgress, "field 'spinnProgress'", ProgressBar.class);
    target.spinPerLimitLayout = c.a(c.b(source, R.id.spinPerLimitLayout, "field 'spinPerLimitLayout'"), R.id.spinPerLimitLayout, "field 'spinPerLimitLayout'", LinearLayout.class);
    target.textView2 = c.a(c.b(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'", TextView.class);
    target.textView1 = c.a(c.b(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'", TextView.class);
    target.textView3 = c.a(c.b(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'", TextView.class);
    target.dailySpinLimitbtn = c.a(c.b(source, R.id.dailySpinLimitbtn, "field 'dailySpinLimitbtn'"), R.id.dailySpinLimitbtn, "field 'dailySpinLimitbtn'", Button.class);
    ImageView clerbrateImage = c.a(c.b(source, R.id.imageClebrate, "field 'clerbrateImage'"), R.id.imageClebrate, "field 'clerbrateImage'", ImageView.class);
    target.toolbarSpin = c.a(c.b(source, R.id.toolbarSpin, "field 'toolbarSpin'"), R.id.toolbarSpin, "field 'toolbarSpin'", Toolbar.class);
    target.appBarLayout = c.a(c.b(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
