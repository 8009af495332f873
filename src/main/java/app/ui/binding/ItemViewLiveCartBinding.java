/*
 * Inflates a live cart row and binds its price, product image, remove button and title. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first of the four
 * ids it cannot find, so each binding it builds has every @NonNull field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belrirex.app.android.R;

public final class ItemViewLiveCartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView removeBtn;

  @NonNull
  public final TextView title;

  public ItemViewLiveCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView price, @NonNull ImageView productImage, @NonNull ImageView removeBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.price = price;
    this.productImage = productImage;
    this.removeBtn = removeBtn;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and the attach branch is
    // skipped because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_view_live_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveCartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run price, productImage, removeBtn, title; with removeBtn absent the message names
    // removeBtn and title is not searched.
    missingId: {
      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      ImageView removeBtn = rootView.findViewById(id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException instead of the
      // missing-view error.
      return new ItemViewLiveCartBinding((ConstraintLayout) rootView, price, productImage, removeBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
