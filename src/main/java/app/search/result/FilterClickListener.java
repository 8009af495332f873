/*
 * Click handler that asks the activity hosting the given search fragment to open its drawer.
 */
package app.search.result;

import android.view.View;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;

public class FilterClickListener implements View.OnClickListener {
    private final ElasticSearchCategorywiseFragment fragment;

    public FilterClickListener(ElasticSearchCategorywiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() returns null once the fragment is detached, and the click is then ignored.
        // Otherwise the host must be a HomeActivity, or the cast throws ClassCastException.
        if (fragment.getActivity() != null) {
            ((HomeActivity) fragment.getActivity()).openDrawer();
        }
    }
}
