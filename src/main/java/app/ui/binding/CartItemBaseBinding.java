/*
 * Abstract base of a data-binding class for a cart item card, holding final references to its
 * buttons, counters, price texts, images, layouts and nested list. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding and stores each view
 * exactly as given, with no lookups or null checks. A concrete subclass must find the views and
 * supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CartItemBaseBinding extends ViewDataBinding {
  public final MaterialButton buyNowBtn;

  public final MaterialCardView card;

  public final ImageView closeBtn;

  public final TextView count;

  public final TextView dealCode;

  public final TextView decreaseBtn;

  public final TextView description;

  public final LinearLayout detailsLayout;

  public final TextView discountTag;

  public final ImageView image;

  public final TextView increaseBtn;

  public final ConstraintLayout infoLayout;

  public final TextView price;

  public final TextView productCount;

  public final ImageView promotionBanner;

  /**
   * A list nested inside the item card.
   */
  public final RecyclerView recyclerView;

  public final TextView regularPrice;

  public final ImageView shape;

  public final LinearLayout sizeLayout;

  public final Space space;

  public final TextView title;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding, and this class
   * does not read them again.
   */
  public CartItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buyNowBtn, MaterialCardView card, ImageView closeBtn, TextView count,
      TextView dealCode, TextView decreaseBtn, TextView description, LinearLayout detailsLayout,
      TextView discountTag, ImageView image, TextView increaseBtn, ConstraintLayout infoLayout,
      TextView price, TextView productCount, ImageView promotionBanner, RecyclerView recyclerView,
      TextView regularPrice, ImageView shape, LinearLayout sizeLayout, Space space,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNowBtn = buyNowBtn;
    this.card = card;
    this.closeBtn = closeBtn;
    this.count = count;
    this.dealCode = dealCode;
    this.decreaseBtn = decreaseBtn;
    this.description = description;
    this.detailsLayout = detailsLayout;
    this.discountTag = discountTag;
    this.image = image;
    this.increaseBtn = increaseBtn;
    this.infoLayout = infoLayout;
    this.price = price;
    this.productCount = productCount;
    this.promotionBanner = promotionBanner;
    this.recyclerView = recyclerView;
    this.regularPrice = regularPrice;
    this.shape = shape;
    this.sizeLayout = sizeLayout;
    this.space = space;
    this.title = title;
  }
}
