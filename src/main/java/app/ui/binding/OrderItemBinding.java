/*
 * Keeps an order row's root, image, name and status views in final fields set by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OrderItemBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView name;

    public final TextView status;

    public OrderItemBinding(ConstraintLayout root, ImageView imageView, TextView name,
            TextView description, ImageView thumbnail) {
        this.root = root;
        this.name = name;
        // status takes the description argument.
        this.status = description;
        // image takes thumbnail, the fifth argument, not imageView.
        this.image = thumbnail;
    }

}
