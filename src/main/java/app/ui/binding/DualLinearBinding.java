/*
 * Inflates a bottom-sheet layout and wraps its root LinearLayout and an inner LinearLayout found
 * by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.belrirex.app.android.R;

public final class DualLinearBinding {
  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public DualLinearBinding(LinearLayout rootView, FrameLayout itemLayout,
      LinearLayout topLayout) {
    this.bottomLayout = rootView;
    this.topLayout = topLayout;
  }

  public LinearLayout getRoot() {
    return bottomLayout;
  }

  public static DualLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters. The
    // addView below decides attachment, so a null parent fails only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Casts the root to LinearLayout. An absent id yields null, and that null is passed on.
    return new DualLinearBinding((LinearLayout) root, root.findViewById(R.id.containerComment), root.findViewById(R.id.topLayout));
  }
}
