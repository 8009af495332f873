package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProductCardBinding2 {
  public final ImageView badgeImage;

  public final TextView priceText;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final ImageView thumbnail;

  public final TextView titleText;

  /**
   * titleText, priceText and subtitleText are all TextView and matched by position, with price
   * before subtitle. thumbnail is the first ImageView and badgeImage the last.
   */
  public ProductCardBinding2(ConstraintLayout rootView, ImageView thumbnail,
      TextView titleText, TextView priceText, TextView subtitleText,
      ImageView badgeImage) {
    this.rootLayout = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.badgeImage = badgeImage;
  }
}
