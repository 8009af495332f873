/*
 * Groups the views of a screen with a title, an image, a loading bar, a scrolling list and footer
 * text into public final fields for direct access. The constructor assigns its arguments to fields
 * and does no lookup or validation, so it trusts the caller to pass the right views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelBinding {
  public final TextView footerText;

  public final ImageView imageView;

  public final RecyclerView listView;

  public final ProgressBar loadingBar;

  /**
   * Filled from the constructor's rootView argument.
   */
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public ChannelBinding(ConstraintLayout rootView, ImageView iconImage,
      TextView firstText, TextView secondText, TextView titleText,
      LinearLayout headerLayout, ImageView imageView,
      ConstraintLayout contentLayout, ProgressBar loadingBar,
      RecyclerView listView, LinearLayout footerLayout,
      TextView footerText, ConstraintLayout bottomLayout, View divider) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.footerText = footerText;
  }
}
