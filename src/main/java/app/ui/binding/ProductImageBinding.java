/*
 * Gathers views of a product image block into final fields that the constructor fills once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProductImageBinding {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView arrow;

    public final TextView title;

    public final ImageView image;

    public final ImageView badge;

    public final TextView subtitle;

    public ProductImageBinding(ConstraintLayout root, ImageView badge,
            LinearLayout menu,
            ImageView arrow, ImageView clear, TextView title, TextView textInputEditText,
            ImageView icon, ImageView icon2) {
        this.root = root;
        this.container = menu;
        this.arrow = arrow;
        this.title = title;
        // image takes the clear argument.
        this.image = clear;
        // badge takes icon2, the last argument, not the parameter named badge.
        this.badge = icon2;
        // subtitle takes textInputEditText, which is typed as a TextView.
        this.subtitle = textInputEditText;
    }

}
