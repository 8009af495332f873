/*
 * Holds a LinearLayout root, a thumbnail image and a footer LinearLayout as public final fields
 * assigned directly from the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class ImageLinearBinding {
  public final LinearLayout footerLayout;

  public final LinearLayout rootLayout;

  public final ImageView thumbnail;

  public ImageLinearBinding(LinearLayout rootLayout, ImageView thumbnail,
      LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.thumbnail = thumbnail;
  }
}
