package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProductCardBinding {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView image;

    public final TextView title;

    public final TextView price;

    public final TextView discount;

    public ProductCardBinding(ConstraintLayout root, LinearLayout container, ImageView icon,
            ImageView image, TextView text, TextView title,
            TextView subtitle) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.title = text;
        this.price = title;
        this.discount = subtitle;
    }

}
