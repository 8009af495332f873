/*
 * On click, opens a new BririVikFragment over the user panel. It adds the fragment to the host
 * activity's containerHome view under BririVikFragment.FRAGMENT_TAG, puts that transaction on the
 * back stack, and logs an analytics event.
 */
package app.belrirex.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;

import app.bririvik.ui.BririVikFragment;

import com.belrirex.app.android.R;
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment;

import java.util.Objects;

public final class BririVikClickListener implements View.OnClickListener {
    public final UserPanelFrontFragment fragment;

    public BririVikClickListener(UserPanelFrontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        String FRAGMENT_TAG = BririVikFragment.FRAGMENT_TAG;
        BririVikFragment fragmentBririVik = new BririVikFragment();
        androidx.fragment.app.FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // add rather than replace keeps the current fragment in the container under the new one,
        // and the back-stack entry lets a back press undo the add.
        beginTransaction.add(R.id.containerHome, fragmentBririVik, FRAGMENT_TAG);
        beginTransaction.addToBackStack(FRAGMENT_TAG);
        beginTransaction.commit();
        // commit only schedules the transaction, so the event is logged before the new fragment is
        // on screen.
        AnalyticsTracker.logEvent(fragment.getContext(),"UserPanel_BririVik");
    }
}
