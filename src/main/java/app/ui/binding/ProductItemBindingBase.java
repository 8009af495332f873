/*
 * Abstract data binding base that declares the typed view fields of a product item: a buy button,
 * the root card, discount and regular price texts, an image, a price and a title. It forwards the
 * binding component, root and local field count to ViewDataBinding, then stores the views its
 * subclass casts from the bindings array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductItemBindingBase extends ViewDataBinding {
  public final MaterialButton buyNowBtn;

  public final MaterialCardView card;

  public final TextView discountTag;

  public final ImageView image;

  public final TextView price;

  public final TextView regularPrice;

  public final TextView title;

  public ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buyNowBtn, MaterialCardView card, TextView discountTag, ImageView image,
      TextView price, TextView regularPrice, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNowBtn = buyNowBtn;
    this.card = card;
    this.discountTag = discountTag;
    this.image = image;
    this.price = price;
    this.regularPrice = regularPrice;
    this.title = title;
  }
}
