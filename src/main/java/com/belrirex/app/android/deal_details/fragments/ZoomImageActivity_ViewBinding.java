package com.belrirex.app.android.deal_details.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import v.b.b;
import v.b.c;

public class ZoomImageActivity_ViewBinding implements Unbinder {

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
    target.mRecyclerViewForMultipleImage = c.a(c.b(source, R.id.recylerViewForSmallImage, "field 'mRecyclerViewForMultipleImage'"), R.id.recylerViewForSmallImage, "field 'mRecyclerViewForMultipleImage'", RecyclerView.class);
    View view = c.b(source, R.id.cancel_button_zoom, "field 'imageViewForCancel' and method 'onImageViewForCancelClick'");
    ImageView imageViewForCancel = c.a(view, R.id.cancel_button_zoom, "field 'imageViewForCancel'", ImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View clicked) {
        target.onImageViewForCancelClick(clicked);
      }
    });
    target.mViewPager = c.a(c.b(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }
}
