/*
 * Holds a reference to the ObteRa mid-page fragment and serves as a MidPageCategoryAdapter
 * callback; it declares no methods itself.
 */
package app.category.selection;

import com.belrirex.app.android.category_selection.ObteRaCategoryMidPageFragment;

import app.home.adapter.MidPageCategoryAdapter;

public class ObteRaFragmentHolder implements MidPageCategoryAdapter.MidPageCategoryCallback {

    public final ObteRaCategoryMidPageFragment fragment;

    public ObteRaFragmentHolder(ObteRaCategoryMidPageFragment fragment) {
        this.fragment = fragment;
    }
}
