package app.ninetynine.listing;

import android.view.View;

import com.belrirex.app.android.ninety_nine_shop.NinetyNineFragment;

import app.analytics.AnalyticsTracker;

/**
 * Listener for the 0-99 price range button click.
 *
 * Sets the products price range and reloads data from Server,
 * after changing title name to 99 Taka Range.
 */
public class PriceRange0To99Listener implements View.OnClickListener {

    public final NinetyNineFragment fragment;

    public PriceRange0To99Listener(NinetyNineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Sets this range's title, stores its bounds and reloads from the first page.
     */
    @Override public void onClick(View view) {
        fragment.mTextViewTitle.setText("৯৯ টাকার দোকান");

        fragment.minPrice=0;
        fragment.maxPrice=99;

        // Clearing and notifying first empties the grid, so the new results are not appended to
        // the old ones.
        fragment.productList.clear();
        fragment.adapter.notifyDataSetChanged();
        // Starts at offset 0 with 20 items, deal ascending, the same request as the first sort
        // option.
        fragment.loadProducts(fragment.minPrice,fragment.maxPrice,
                0,20,"deal","asc");

        // The event is logged only while the fragment is attached.
        if(fragment.getActivity() != null){
            AnalyticsTracker.logEvent(fragment.getActivity(),"99Shop_99");
        }
    }
}
