/*
 * Inflates a home item layout and checks that each required child view exists before building the
 * binding. The lookups run in a fixed order inside a labelled block. The first missing view breaks
 * out with its id still set, and the code after the block turns that id into a resource name and
 * throws. The block returns a binding, rooted at the inflated LinearLayout, only when every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HomeHotDealItemBinding {
  public final ImageView logoIV;

  public final LinearLayout moreBtn;

  public final ConstraintLayout parent;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout rootLayout;

  public HomeHotDealItemBinding(LinearLayout rootLayout, ImageView logoIV,
      LinearLayout moreBtn, ConstraintLayout parent,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootLayout;
    this.logoIV = logoIV;
    this.moreBtn = moreBtn;
    this.parent = parent;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static HomeHotDealItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent shape the layout parameters. Attachment
    // is decided by the flag below.
    View root = inflater.inflate(R.layout.item_view_home_hot_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.logoIV;
      ImageView logoIV = root.findViewById(id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = root.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parentLayout = root.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = root.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views. The root must be a LinearLayout, or
      // the cast throws.
      return new HomeHotDealItemBinding((LinearLayout) root, logoIV, moreBtn, parentLayout,
          recyclerView, shimmerLayout);
    }
    // Example: if logoIV is found but moreBtn is not, id still holds R.id.moreBtn here.
    // getResourceName then gives the full package:id/moreBtn form used in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
