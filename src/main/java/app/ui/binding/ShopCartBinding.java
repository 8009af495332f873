package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of fragment_shop_cart. Unlike the other bindings here, nothing is checked: an id
 * absent from the layout leaves its field null instead of failing at inflate.
 */
public final class ShopCartBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final NestedScrollView sectionLayout;

  public final ShimmerFrameLayout firstShimmerLayout;

  public final RecyclerView firstListView;

  public final LinearLayout contentLayout;

  public final ShimmerFrameLayout secondShimmerLayout;

  public final RecyclerView secondListView;

  public final LinearLayout thirdLayout;

  public final ImageView emptyImage;

  public final Button shopMoreButton;

  public final TextView deliveryMessageText;

  public final ProgressBar deliveryProgressBar;

  public final TextView bkashMessageText;

  public final ProgressBar bkashProgressBar;

  public final TextView totalText;

  public final Button continueShoppingButton;

  public final Button checkoutButton;

  private ShopCartBinding(View root) {
    // Field names do not follow the ids, so the id on each line decides which view a field holds.
    // The cast requires the layout root to be a LinearLayout.
    this.rootLayout = (LinearLayout) root;
    this.iconImage = root.findViewById(R.id.shop_cart_back);
    this.titleText = root.findViewById(R.id.shop_cart_title);
    this.sectionLayout = root.findViewById(R.id.shop_cart_section);
    this.firstShimmerLayout = root.findViewById(R.id.shop_cart_shimmer);
    this.firstListView = root.findViewById(R.id.shop_cart_list);
    this.contentLayout = root.findViewById(R.id.shop_cart_frequently_bought);
    this.secondShimmerLayout = root.findViewById(R.id.shop_cart_frequently_bought_shimmer);
    this.secondListView = root.findViewById(R.id.shop_cart_frequently_bought_list);
    this.thirdLayout = root.findViewById(R.id.shop_cart_empty);
    this.emptyImage = root.findViewById(R.id.shop_cart_empty_image);
    this.shopMoreButton = root.findViewById(R.id.shop_cart_shop_more);
    this.deliveryMessageText = root.findViewById(R.id.shop_cart_delivery_message);
    this.deliveryProgressBar = root.findViewById(R.id.shop_cart_delivery_progress);
    this.bkashMessageText = root.findViewById(R.id.shop_cart_bkash_message);
    this.bkashProgressBar = root.findViewById(R.id.shop_cart_bkash_progress);
    this.totalText = root.findViewById(R.id.shop_cart_total);
    this.continueShoppingButton = root.findViewById(R.id.shop_cart_continue_shopping);
    this.checkoutButton = root.findViewById(R.id.shop_cart_checkout);
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ShopCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params are still resolved against parent; attaching is
    // done separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ShopCartBinding(root);
  }
}
