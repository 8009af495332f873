/*
 * Holds a ConstraintLayout root and three text views for title, subtitle and price, assigned
 * directly from the constructor with no lookup or validation.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding {
  public final TextView priceText;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  public ConstraintTextBinding(ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView priceText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }
}
