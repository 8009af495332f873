/*
 * Sends the user home when clicked by calling openHome on the fragment's host activity.
 */
package app.search.result;

import android.view.View;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.search.ElasticSearchCategorywiseFragment;

public class HomeButtonClickListener implements View.OnClickListener {
    public final ElasticSearchCategorywiseFragment fragment;

    public HomeButtonClickListener(ElasticSearchCategorywiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity is null once the fragment is detached, so clicks then do nothing; the cast
        // assumes the host is a HomeActivity.
        if (fragment.getActivity() != null) {
            ((HomeActivity) fragment.getActivity()).openHome();
        }
    }
}
