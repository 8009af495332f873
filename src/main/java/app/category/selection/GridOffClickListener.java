/*
 * Click listener that opens the search screen for its FragmentSubAndSubSub by calling
 * openSearchFragment with false; GridOnClickListener passes true instead.
 */
package app.category.selection;

import android.view.View;

import com.belrirex.app.android.category_selection.FragmentSubAndSubSub;

public class GridOffClickListener implements View.OnClickListener {

    public final FragmentSubAndSubSub fragment;

    public GridOffClickListener(FragmentSubAndSubSub fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View view) {
        FragmentSubAndSubSub.openSearchFragment(fragment, false);
    }
}
