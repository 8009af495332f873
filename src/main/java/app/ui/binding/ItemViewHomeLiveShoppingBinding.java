/*
 * Inflates the home live shopping section and binds its container, action text, list and shimmer
 * placeholder. bind checks the four ids in order and throws a NullPointerException naming the
 * first absent one, so a returned binding has all four views. inflate always ends in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemViewHomeLiveShoppingBinding {
  private final LinearLayout rootView;

  /**
   * Found by R.id.parent inside this layout; it is not the ViewGroup that inflate receives under
   * the same name.
   */
  public final ConstraintLayout parent;
  public final TextView actionTV;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;

  private ItemViewHomeLiveShoppingBinding(LinearLayout rootView, ConstraintLayout parent, TextView actionTV, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.parent = parent;
    this.actionTV = actionTV;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewHomeLiveShoppingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; the later addView is the one attach step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_home_live_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewHomeLiveShoppingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With shimmerLayout the only view absent, the first three checks pass, id is
      // R.id.shimmerLayout at the break, and the message names it.
      id = R.id.parent;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.actionTV;
      TextView actionTV = rootView.findViewById(id);
      if (actionTV == null) {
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

      // The root is cast, so a non-LinearLayout top view throws ClassCastException instead of the
      // named-id error.
      return new ItemViewHomeLiveShoppingBinding((LinearLayout) rootView, parent, actionTV, recyclerView, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
