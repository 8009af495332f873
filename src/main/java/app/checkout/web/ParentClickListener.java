/*
 * Routes a click to the static HomeMainFragment.openFragment helper with the owning fragment and a
 * false flag; the clicked view itself is ignored.
 */
package app.checkout.web;

import android.view.View;

public class ParentClickListener implements View.OnClickListener {
    public final HomeMainFragment owner;

    public ParentClickListener(HomeMainFragment homeMainFragment) {
        this.owner = homeMainFragment;
    }

    @Override
    public void onClick(View view) {
        HomeMainFragment homeMainFragment = this.owner;
        HomeMainFragment.openFragment(homeMainFragment, false);
    }
}
