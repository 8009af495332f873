/*
 * Inflates a home video shopping category block and binds its container, list and shimmer
 * placeholder. inflate always hands the new tree to bind, which checks the three ids in order and
 * throws a NullPointerException naming the first absent one, so a returned binding holds all
 * three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemViewHomeVideoShoppingCategoryBinding {
  private final LinearLayout rootView;

  /**
   * Found by R.id.parent inside this layout; it is unrelated to the ViewGroup argument of inflate
   * that shares the name.
   */
  public final ConstraintLayout parent;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;

  private ItemViewHomeVideoShoppingCategoryBinding(LinearLayout rootView, ConstraintLayout parent, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewHomeVideoShoppingCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater build layout params for it; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_home_video_shopping_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewHomeVideoShoppingCategoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If recyclerView is missing, parent has passed, id is R.id.recyclerView at the break, and
    // shimmerLayout is never looked up.
    missingId: {
      id = R.id.parent;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root is cast, so a different top-level type throws ClassCastException instead.
      return new ItemViewHomeVideoShoppingCategoryBinding((LinearLayout) rootView, parent, recyclerView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
