package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrirex.app.android.R;

public final class ItemViewVideoShoppingCategoryPreviewBinding {

    public final LinearLayout root;

    public final ImageView videoCover;

    public final TextView title;

    public final TextView price;

    public ItemViewVideoShoppingCategoryPreviewBinding(LinearLayout root, ImageView videoCover,
            TextView title, TextView price) {
        this.root = root;
        this.videoCover = videoCover;
        this.title = title;
        this.price = price;
    }

    public static ItemViewVideoShoppingCategoryPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_video_shopping_category_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            id = R.id.videoCover;
            ImageView videoCover = root.findViewById(id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = root.findViewById(id);
            if (price == null) {
                break missingId;
            }

            return new ItemViewVideoShoppingCategoryPreviewBinding((LinearLayout) root, videoCover,
                    title, price);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
