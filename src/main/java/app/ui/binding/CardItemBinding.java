/*
 * Bundles the views of one card item into public final fields, so callers can fill the title,
 * prices, rating, badge and thumbnail without searching the view tree again. The constructor only
 * assigns fields and does no lookup or null check, so a null argument stays null in its field.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardItemBinding {
  public final ImageView badgeImage;

  public final CardView cardView;

  public final TextView discountText;

  /**
   * Nested binding for the actions block. It arrives already built and is not created here.
   */
  public final FeedActionsBinding innerBinding;

  public final TextView originalPriceText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView subtitleText;

  public final ImageView thumbnail;

  public final TextView titleText;

  public CardItemBinding(CardView cardView, FeedActionsBinding innerBinding,
      ImageView thumbnail, TextView titleText, TextView subtitleText,
      TextView priceText, ImageView badgeImage, TextView discountText,
      TextView originalPriceText, LinearLayout infoLayout,
      TextView ratingText) {
    this.cardView = cardView;
    this.innerBinding = innerBinding;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
    this.discountText = discountText;
    this.originalPriceText = originalPriceText;
    this.ratingText = ratingText;
  }
}
