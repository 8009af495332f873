/*
 * Keeps the root, an image and a name label of a row layout in final fields set by the
 * constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvatarRowBinding {

    public final ConstraintLayout root;

    public final ImageView icon;

    public final TextView title;

    public AvatarRowBinding(ConstraintLayout root, ImageView imageView, ImageView
            icon, TextView userName) {
        this.root = root;
        // icon takes the second ImageView argument, and title takes userName.
        this.icon = icon;
        this.title = userName;
    }

}
