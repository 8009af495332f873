/*
 * Binds each view that the fragment marks with `@BindView`, looking up its id in the inflated view
 * and assigning it, cast to the declared type, to the matching public field.
 * `Utils.findRequiredView` throws if an id is absent, and `castView` throws if the view has
 * another type, naming the field in the message.
 */
package com.belrirex.app.android.free_buy.free_buy_v2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class LorreTec_List_Fragment_ViewBinding implements Unbinder {
  /**
   * All binding happens in this constructor, which `ButterKnife.bind` locates by the class name
   * built from the target's name.
   */
  public LorreTec_List_Fragment_ViewBinding(LorreTec_List_Fragment target, View source) {
    target.free_buy_list_Rv = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_list_Rv, "field 'free_buy_list_Rv'"), R.id.free_buy_list_Rv, "field 'free_buy_list_Rv'", RecyclerView.class);
    target.imageArrow = Utils.castView(Utils.findRequiredView(source, R.id.imageArrow, "field 'imageArrow'"), R.id.imageArrow, "field 'imageArrow'", ImageView.class);
    target.free_buy_toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.free_buy_toolbarTitle, "field 'free_buy_toolbarTitle'"), R.id.free_buy_toolbarTitle, "field 'free_buy_toolbarTitle'", TextView.class);
    target.mShimmerViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_view_container, "field 'mShimmerViewContainer'"), R.id.shimmer_view_container, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
    target.freeProductsRulesLay = Utils.castView(Utils.findRequiredView(source, R.id.free_products_rules_lay, "field 'freeProductsRulesLay'"), R.id.free_products_rules_lay, "field 'freeProductsRulesLay'", LinearLayout.class);
    target.catSelectionButton = Utils.castView(Utils.findRequiredView(source, R.id.button_for_cats, "field 'catSelectionButton'"), R.id.button_for_cats, "field 'catSelectionButton'", Button.class);
    target.imageViewSort = Utils.castView(Utils.findRequiredView(source, R.id.imageViewSort, "field 'imageViewSort'"), R.id.imageViewSort, "field 'imageViewSort'", ImageView.class);
  }

  /**
   * Clears nothing, so the fragment's fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
