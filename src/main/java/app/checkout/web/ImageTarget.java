/*
 * Glide target that, once a bitmap has loaded, puts it in the image view, makes the surrounding
 * frame visible and only then shows the dialog. This order keeps the dialog from opening before
 * its image is set. Clearing the load does nothing, and the fragment passed to the constructor is
 * not stored.
 */
package app.checkout.web;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageTarget extends CustomTarget<Bitmap> {
  public final ImageView imageView;
  public final FrameLayout imageLayout;
  public final Dialog imageDialog;

  public ImageTarget(HomeMainFragment fragment, ImageView imageView, FrameLayout imageLayout, Dialog imageDialog) {
    this.imageView = imageView;
    this.imageLayout = imageLayout;
    this.imageDialog = imageDialog;
  }

  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    Bitmap bitmap = resource;
    imageView.setImageBitmap(bitmap);
    imageLayout.setVisibility(View.VISIBLE);
    imageDialog.show();
  }

  @Override
  public void onLoadCleared(Drawable placeholder) { }
}
