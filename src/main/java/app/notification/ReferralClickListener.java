package app.notification;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.authentication.SignInNewActivity;
import com.belrirex.app.android.my_ajker_deal.ReferralShareFragment;
import com.belrirex.app.android.notification.NotificationFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;

/**
 * Opens the referral share screen for a logged-in user. Otherwise it asks the user to sign in
 * first.
 */
public class ReferralClickListener implements View.OnClickListener {

    public final NotificationFragment fragment;

    public ReferralClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        if (fragment.sessionManager.isLoggedIn()){

            Fragment targetFragment = new ReferralShareFragment();
            String targetTag = "Some Tag";

            FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(R.id.containerHome, targetFragment, targetTag);
            // The back stack entry has no name, but the fragment can still be found by its tag.
            ft.addToBackStack(null);
            ft.commit();

            AnalyticsTracker.logEvent(fragment.context, "ReferShare-Notification");

        }else {
            Intent intent = new Intent(fragment.getActivity(), SignInNewActivity.class);
            // The fragment's result handler must check for request code 430.
            fragment.startActivityForResult(intent, 430);
        }

    }
}
