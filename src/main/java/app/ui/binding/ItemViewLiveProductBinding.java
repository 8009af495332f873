/*
 * Inflates a live product row and binds its image, title, price, cart icon and buy button. Both
 * inflate overloads end in bind, which checks the five ids in order and throws a
 * NullPointerException naming the first one absent, so each binding it returns has every @NonNull
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belrirex.app.android.R;

public final class ItemViewLiveProductBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView cartBtn;

  @NonNull
  public final Button buyNowBtn;

  public ItemViewLiveProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView productImage, @NonNull TextView title, @NonNull TextView price, @NonNull ImageView cartBtn, @NonNull Button buyNowBtn) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.title = title;
    this.price = price;
    this.cartBtn = cartBtn;
    this.buyNowBtn = buyNowBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params, and attachToParent false keeps
    // it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params; attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.item_view_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With productImage and title present but price missing, id is R.id.price at the break;
    // cartBtn and buyNowBtn are never searched.
    missingId: {
      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.cartBtn;
      ImageView cartBtn = rootView.findViewById(id);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.buyNowBtn;
      Button buyNowBtn = rootView.findViewById(id);
      if (buyNowBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails with ClassCastException rather
      // than the named-id error.
      return new ItemViewLiveProductBinding((ConstraintLayout) rootView, productImage, title, price, cartBtn, buyNowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
