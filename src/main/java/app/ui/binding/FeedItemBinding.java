/*
 * Keeps the root, an image, a title, a list and a subtitle of a feed item layout in final fields
 * set by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FeedItemBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public final TextView title;

    public final RecyclerView list;

    public final TextView subtitle;

    public FeedItemBinding(ConstraintLayout root, ImageView image, ImageView logo,
            TextView time, TextView title, TextView titleUserName,
            LinearLayout content, ConstraintLayout info,
            ProgressBar progress, RecyclerView list, LinearLayout holder,
            TextView subtitle,
            ConstraintLayout top, View view) {
        this.root = root;
        this.image = image;
        // title takes the fifth argument, title, not titleUserName.
        this.title = title;
        this.list = list;
        // subtitle takes the twelfth argument.
        this.subtitle = subtitle;
    }

}
