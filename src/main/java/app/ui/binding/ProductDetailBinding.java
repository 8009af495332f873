/*
 * Holds views of a product detail section in final fields set by the constructor. HomeBinding
 * nests it as its header.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProductDetailBinding {

    public final TextView name;

    public final TextView price;

    public final TextView regularPrice;

    public final LinearLayout tagLayout;

    public final TextView quantity;

    public final TextView seller;

    public final TextView rating;

    public final ImageView thumbnail;

    public final LinearLayout infoLayout;

    public ProductDetailBinding(ConstraintLayout root, TextView name,
            TextView price, LinearLayout categories, TextView totalRatings,
            LinearLayout deliveryCoverage, TextView seller,
            TextView returnPolicy, TextView refundPolicy,
            ImageView thumbnail, LinearLayout original, TextView categoriesText) {
        // Fields and arguments are paired by position, not by name. regularPrice takes
        // totalRatings, tagLayout takes deliveryCoverage, quantity takes seller, seller takes
        // returnPolicy, rating takes refundPolicy, and infoLayout takes original.
        this.name = name;
        this.price = price;
        this.regularPrice = totalRatings;
        this.tagLayout = deliveryCoverage;
        this.quantity = seller;
        this.seller = returnPolicy;
        this.rating = refundPolicy;
        this.thumbnail = thumbnail;
        this.infoLayout = original;
    }

}
