/*
 * Inflates a search result product layout and wraps the root and six of its views in final fields.
 * The lookups are not checked. A view absent from the layout leaves its field null, and nothing
 * here throws for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrirex.app.android.R;

public final class ProductCardBinding {

    public final ConstraintLayout root;

    public final LinearLayout container;

    public final ImageView image;

    public final TextView title;

    public final TextView price;

    public final TextView discount;

    public final TextView merchantName;

    public final LinearLayout awardLayout;

    /**
     * Several fields share one argument. price gets title, discount and merchantName both get
     * subtitle, and awardLayout is the same view as container.
     */
    public ProductCardBinding(ConstraintLayout root, LinearLayout container, ImageView icon,
            ImageView image, TextView text, TextView title,
            TextView subtitle) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.title = text;
        this.price = title;
        this.discount = subtitle;
        this.merchantName = subtitle;
        this.awardLayout = container;
    }

    public static ProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The root is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_result_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The arguments follow the constructor order: award layout, icon, image, title, price,
        // merchant name. So the price view lands in price, and the merchant name view lands in
        // both discount and merchantName.
        return new ProductCardBinding((ConstraintLayout) root, root.findViewById(R.id.search_result_award_layout),
                root.findViewById(R.id.search_result_icon), root.findViewById(R.id.search_result_image),
                root.findViewById(R.id.search_result_title), root.findViewById(R.id.search_result_price),
                root.findViewById(R.id.search_result_merchant_name));
    }
}
