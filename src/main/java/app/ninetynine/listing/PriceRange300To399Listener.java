package app.ninetynine.listing;

import android.view.View;

import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

import app.analytics.AnalyticsTracker;

/**
 * Listener for the 300-399 price range button click.
 *
 * Sets the products price range and reloads data from Server,
 * after changing title name to 399 Taka Range.
 */
public class PriceRange300To399Listener implements View.OnClickListener {

    public final NinetyNineFragment fragment;

    public PriceRange300To399Listener(NinetyNineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        // Title and bounds for this range. Sort requests reuse the bounds stored here.
        fragment.mTextViewTitle.setText("৩৯৯ টাকার দোকান");

        fragment.minPrice=300;
        fragment.maxPrice=399;

        // Clears the old results so the reload does not append to them.
        fragment.productList.clear();
        fragment.adapter.notifyDataSetChanged();
        // Requests 20 items from offset 0, deal ascending, as the first sort option does.
        fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                0,20,"deal","asc");

        // Logged only while attached.
        if(fragment.getActivity() != null){
            AnalyticsTracker.logEvent(fragment.getActivity(),"99Shop_399");
        }
    }
}
