/*
 * Holds a LinearLayout root, a content ConstraintLayout, a RecyclerView and a Shimmer placeholder
 * layout as public final fields. They are set directly from the constructor with no lookup or null
 * check.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListBinding {
  public final ConstraintLayout contentLayout;

  public final RecyclerView listView;

  public final ShimmerFrameLayout shimmerLayout;

  public final LinearLayout rootLayout;

  public ShimmerListBinding(LinearLayout rootView,
      ConstraintLayout contentLayout, RecyclerView listView,
      ShimmerFrameLayout shimmerLayout) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.shimmerLayout = shimmerLayout;
  }
}
