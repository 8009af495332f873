package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrirex.app.android.R;

public final class ProductSuggestionItemBinding {

    public final LinearLayout root;

    public final TextView dealCode;

    public final ImageView image;

    public final TextView price;

    public final TextView title;

    public ProductSuggestionItemBinding(LinearLayout root, TextView dealCode, ImageView image,
            TextView price, TextView title) {
        this.root = root;
        this.dealCode = dealCode;
        this.image = image;
        this.price = price;
        this.title = title;
    }

    public static ProductSuggestionItemBinding bind(View root) {
        int id;
        missingId: {
            id = R.id.dealCode;
            TextView dealCode = root.findViewById(id);
            if (dealCode == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = root.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = root.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = root.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ProductSuggestionItemBinding((LinearLayout) root, dealCode, image, price, title);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
