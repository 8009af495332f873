/*
 * Holds a ConstraintLayout root, two images and a Material button as public final fields, assigned
 * directly from constructor arguments with no lookup or null check.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ConstraintImageBinding {
  public final MaterialButton actionButton;

  public final ImageView primaryImage;

  public final ImageView secondaryImage;

  public final ConstraintLayout rootLayout;

  public ConstraintImageBinding(ConstraintLayout rootLayout, ImageView primaryImage,
      ImageView secondaryImage, MaterialButton actionButton) {
    this.rootLayout = rootLayout;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.actionButton = actionButton;
  }
}
