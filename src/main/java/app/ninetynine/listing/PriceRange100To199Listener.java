package app.ninetynine.listing;

import android.view.View;

import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

import app.analytics.AnalyticsTracker;

/**
 * Listener for the 100-199 price range button click.
 *
 * Sets the products price range and reloads data from Server,
 * after changing title name to 199 Taka Range.
 */
public class PriceRange100To199Listener implements View.OnClickListener {

    public final NinetyNineFragment fragment;

    public PriceRange100To199Listener(NinetyNineFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        // Sets this range's title and stores its bounds on the fragment, where sort requests reuse
        // them.
        fragment.mTextViewTitle.setText("১৯৯ টাকার দোকান");

        fragment.minPrice=100;
        fragment.maxPrice=199;

        // Empties the grid before the reload, so earlier results are not kept.
        fragment.productList.clear();
        fragment.adapter.notifyDataSetChanged();
        // Fetches the first 20 items from offset 0, deal ascending.
        fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                0,20,"deal","asc");

        // Logs only while an activity is attached.
        if(fragment.getActivity() != null){
            AnalyticsTracker.logEvent(fragment.getActivity(),"99Shop_199");
        }
    }
}
