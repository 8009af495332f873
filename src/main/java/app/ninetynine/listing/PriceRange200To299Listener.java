package app.ninetynine.listing;

import android.view.View;

import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

import app.analytics.AnalyticsTracker;

/**
 * Listener for the 200-299 price range button click.
 *
 * Sets the products price range and reloads data from Server,
 * after changing title name to 299 Taka Range.
 */
public class PriceRange200To299Listener implements View.OnClickListener {

    public final NinetyNineFragment fragment;

    public PriceRange200To299Listener(NinetyNineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        // Sets this range's title and its bounds. Later sort requests read the same fields.
        fragment.mTextViewTitle.setText("২৯৯ টাকার দোকান");

        fragment.minPrice=200;
        fragment.maxPrice=299;

        // The old list is cleared and shown empty before the new request starts.
        fragment.productList.clear();
        fragment.adapter.notifyDataSetChanged();
        // The first page is 20 items from offset 0, sorted by deal ascending.
        fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                0,20,"deal","asc");

        // Skipped when the fragment has no activity.
        if(fragment.getActivity() != null){
            AnalyticsTracker.logEvent(fragment.getActivity(),"99Shop_299");
        }
    }
}
