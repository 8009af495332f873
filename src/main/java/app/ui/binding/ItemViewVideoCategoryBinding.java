/*
 * Inflates a video category item and binds its icon and title. inflate does both lookups itself
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrirex.app.android.R;

public final class ItemViewVideoCategoryBinding {

    public final LinearLayout root;

    public final ImageView icon;

    public final TextView title;

    public ItemViewVideoCategoryBinding(LinearLayout root, ImageView icon, TextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public static ItemViewVideoCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params; when attaching, addView below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_view_video_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // If icon is present but title is not, id is R.id.title at the break and the message names
        // title; the row is already in parent at that point when attachToParent was true.
        missingId: {
            id = R.id.icon;
            ImageView icon = root.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so another top-level type throws
            // ClassCastException.
            return new ItemViewVideoCategoryBinding((LinearLayout) root, icon, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
