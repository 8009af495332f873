/*
 * Forwards a click to HomeMainFragment.openFragment, passing the held fragment and true.
 */
package app.checkout.web;

import android.view.View;

public class HomeFilterClickListener implements View.OnClickListener {
    public final HomeMainFragment home;

    public HomeFilterClickListener(HomeMainFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        HomeMainFragment.openFragment(home, true);
    }
}
