/*
 * Pairs a LinearLayout root with a single title text view, both stored as public final fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearTextBinding {
  public final LinearLayout rootLayout;

  public final TextView titleText;

  public LinearTextBinding(LinearLayout rootLayout, TextView titleText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
