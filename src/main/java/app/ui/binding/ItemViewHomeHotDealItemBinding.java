/*
 * Inflates a hot deal tile and binds its image, two price texts and bottom bar, keeping the root
 * private behind getRoot. inflate always delegates to bind, which throws a NullPointerException
 * naming the first of the four ids it cannot find, so a returned binding has all four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewHomeHotDealItemBinding {
  private final LinearLayout rootView;

  public final ImageView dealImage;
  public final TextView appPrice;
  public final TextView regularPrice;
  public final LinearLayout bottomBar;

  private ItemViewHomeHotDealItemBinding(LinearLayout rootView, ImageView dealImage, TextView appPrice, TextView regularPrice, LinearLayout bottomBar) {
    this.rootView = rootView;
    this.dealImage = dealImage;
    this.appPrice = appPrice;
    this.regularPrice = regularPrice;
    this.bottomBar = bottomBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewHomeHotDealItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only gives the root fitting layout params here; the real attach happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_home_hot_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewHomeHotDealItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run dealImage, appPrice, regularPrice, bottomBar. If appPrice is absent, the error
    // names appPrice and regularPrice is never searched.
    missingId: {
      id = R.id.dealImage;
      ImageView dealImage = rootView.findViewById(id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.appPrice;
      TextView appPrice = rootView.findViewById(id);
      if (appPrice == null) {
        break missingId;
      }

      id = R.id.regularPrice;
      TextView regularPrice = rootView.findViewById(id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException rather than
      // the missing-view error.
      return new ItemViewHomeHotDealItemBinding((LinearLayout) rootView, dealImage, appPrice, regularPrice, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
