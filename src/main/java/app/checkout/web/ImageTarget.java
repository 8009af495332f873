package app.checkout.web;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageTarget extends f.e.a.p.k.c {
  public final ImageView imageView;
  public final FrameLayout imageLayout;
  public final Dialog imageDialog;

  public ImageTarget(HomeMainFragment fragment, ImageView imageView, FrameLayout imageLayout, Dialog imageDialog) {
    this.imageView = imageView;
    this.imageLayout = imageLayout;
    this.imageDialog = imageDialog;
  }

  @Override
  public void b(Object resource, f.e.a.p.l.d transition) {
    Bitmap bitmap = (Bitmap) resource;
    imageView.setImageBitmap(bitmap);
    imageLayout.setVisibility(View.VISIBLE);
    imageDialog.show();
  }

  @Override
  public void h(Drawable placeholder) { }
}
