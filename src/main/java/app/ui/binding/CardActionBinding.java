/*
 * Groups views of a card layout into final fields. The constructor sets them once, and callers
 * then read them directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardActionBinding {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView arrow;

    public final ImageView closeButton;

    public final TextView label;

    public final ImageView icon;

    public final TextView subtitle;

    public CardActionBinding(ConstraintLayout root, ImageView badge, LinearLayout action,
            ImageView arrow, ImageView closeBtn, TextView label, TextView titleText,
            TextView count, ImageView image, ImageView icon, ImageView icon2) {
        this.root = root;
        this.container = action;
        this.arrow = arrow;
        this.closeButton = closeBtn;
        this.label = label;
        // icon takes the tenth argument, the ImageView named icon, not image or icon2.
        this.icon = icon;
        // subtitle takes the count argument, not titleText.
        this.subtitle = count;
    }

}
