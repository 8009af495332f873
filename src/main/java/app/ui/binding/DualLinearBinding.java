package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class DualLinearBinding {
  public final LinearLayout bottomLayout;

  public final LinearLayout topLayout;

  public DualLinearBinding(LinearLayout rootView, FrameLayout itemLayout,
      LinearLayout topLayout) {
    this.bottomLayout = rootView;
    this.topLayout = topLayout;
  }
}
