/*
 * Holds public final references to the views of a card list row, including a nested actions
 * binding, so an adapter can set title, price, status and images directly. The constructor only
 * copies arguments into fields, with no lookup or null check.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardListItemBinding {
  public final CardView cardView;

  public final ImageView iconImage;

  public final ImageView imageView;

  /**
   * Built by the caller and passed in, so this object and its creator share the same instance.
   */
  public final FeedActionsBinding innerBinding;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final TextView titleText;

  public CardListItemBinding(CardView cardView, FeedActionsBinding innerBinding,
      TextView titleText, ImageView imageView, ImageView extraImage,
      TextView subtitleText, TextView priceText,
      LinearLayout infoLayout, TextView statusText, ImageView iconImage) {
    this.cardView = cardView;
    this.innerBinding = innerBinding;
    this.titleText = titleText;
    this.imageView = extraImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.iconImage = iconImage;
  }
}
