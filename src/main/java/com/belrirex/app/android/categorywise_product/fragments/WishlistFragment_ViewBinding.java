/*
 * Assigns each of the fragment's seven @BindView fields from the inflated view by id.
 * ButterKnife.bind finds this class from the target's class name plus "_ViewBinding".
 * findRequiredView throws if an id is missing from the layout, and castView throws if the view is
 * not the expected type. unbind does nothing, so the fields keep their views.
 */
package com.belrirex.app.android.categorywise_product.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class WishlistFragment_ViewBinding implements Unbinder {
  /**
   * Must run after inflation, since each lookup searches source for its id.
   */
  public WishlistFragment_ViewBinding(WishlistFragment target, View source) {
    target.mRecyclerViewWishlist = Utils.castView(Utils.findRequiredView(source, R.id.recylerview_wishlist, "field 'mRecyclerViewWishlist'"), R.id.recylerview_wishlist, "field 'mRecyclerViewWishlist'", RecyclerView.class);
    target.mTextViewWishlistOne = Utils.castView(Utils.findRequiredView(source, R.id.textviewWishlistFirst, "field 'mTextViewWishlistOne'"), R.id.textviewWishlistFirst, "field 'mTextViewWishlistOne'", TextView.class);
    target.mTextViewWishlistThree = Utils.castView(Utils.findRequiredView(source, R.id.textviewWishlistThird, "field 'mTextViewWishlistThree'"), R.id.textviewWishlistThird, "field 'mTextViewWishlistThree'", TextView.class);
    target.mImageViewHeart = Utils.castView(Utils.findRequiredView(source, R.id.wishlistHeartIcon, "field 'mImageViewHeart'"), R.id.wishlistHeartIcon, "field 'mImageViewHeart'", ImageView.class);
    target.mTextviewEmptyProduct = Utils.castView(Utils.findRequiredView(source, R.id.textEmptyProduct, "field 'mTextviewEmptyProduct'"), R.id.textEmptyProduct, "field 'mTextviewEmptyProduct'", TextView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbarfordealdetails, "field 'toolbar'"), R.id.toolbarfordealdetails, "field 'toolbar'", Toolbar.class);
    target.mLayoutNetworkNotfound = Utils.castView(Utils.findRequiredView(source, R.id.cloudImage, "field 'mLayoutNetworkNotfound'"), R.id.cloudImage, "field 'mLayoutNetworkNotfound'", LinearLayout.class);
  }

  /**
   * Fields are not cleared here, so they still point at the old views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
