/*
 * Connects ZoomImageActivity's fields to its layout. The constructor finds the thumbnail recycler,
 * the cancel button and the pager under source and casts each to its field's type. ButterKnife's
 * findRequiredView and castView throw if an id is missing or has the wrong type. The cancel click
 * goes to onImageViewForCancelClick through a debouncing listener. unbind does nothing, so the
 * fields keep their views.
 */
package com.belrirex.app.android.deal_details.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZoomImageActivity_ViewBinding implements Unbinder {

  public ZoomImageActivity_ViewBinding(ZoomImageActivity target, View source) {
    target.mRecyclerViewForMultipleImage = Utils.castView(Utils.findRequiredView(source, R.id.recylerViewForSmallImage, "field 'mRecyclerViewForMultipleImage'"), R.id.recylerViewForSmallImage, "field 'mRecyclerViewForMultipleImage'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.cancel_button_zoom, "field 'imageViewForCancel' and method 'onImageViewForCancelClick'");
    ImageView imageViewForCancel = Utils.castView(view, R.id.cancel_button_zoom, "field 'imageViewForCancel'", ImageView.class);
    // The debouncing listener drops clicks that arrive right after one already handled, so a quick
    // double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageViewForCancelClick(clicked);
      }
    });
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

    @Override
    public void unbind() {
    }
}
