/*
 * Inflates the item_view_more layout and wraps its root without looking up any child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.belrirex.app.android.R;

public final class ItemViewMoreBinding {
  private final LinearLayout rootView;


  private ItemViewMoreBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewMoreBinding bind(View rootView) {
    // The cast is the only check: any LinearLayout root is accepted, and another root type throws
    // ClassCastException.
    return new ItemViewMoreBinding((LinearLayout) rootView);
  }
}
