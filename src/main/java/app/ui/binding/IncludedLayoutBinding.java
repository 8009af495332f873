/*
 * Wraps an already inflated view as a binding root; bind only stores it and checks no children.
 */
package app.ui.binding;

import android.view.View;

public final class IncludedLayoutBinding {
  private final View rootView;

  private IncludedLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding bind(View rootView) {
    return new IncludedLayoutBinding(rootView);
  }
}
