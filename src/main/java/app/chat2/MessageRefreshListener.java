/*
 * Swipe-to-refresh handler for MessageFragmentUltimate. When the fragment is attached and the user
 * is logged in, it clears the historyPrefs file, shows the progress bar and calls initChatSession
 * to reload. In every other case it only stops the spinner.
 */
package app.chat2;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AppPrefs;

import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;

public final class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final MessageFragmentUltimate owner;

    public MessageRefreshListener(final MessageFragmentUltimate owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        final MessageFragmentUltimate fragment = this.owner;
        // A detached fragment's views and context are not usable, so it skips the reload.
        if (fragment.isAdded()) {
            final AppPrefs userSession = fragment.userSession;
            if (userSession != null && userSession.isLoggedIn()) {
                final StringBuilder sb = new StringBuilder();
                sb.append(fragment.currentUser.getUserAuthId());
                sb.append(" ");
                sb.append(fragment.isAdded());
                Log.e("sdgsdgsdg222", sb.toString());
                final SharedPreferences historyPrefs = fragment.historyPrefs;
                if (historyPrefs != null) {
                    // Wipes every key in that preferences file. apply writes the change to disk
                    // asynchronously.
                    historyPrefs.edit().clear().apply();
                }
                fragment.historyProgressBar.setVisibility(View.VISIBLE);
                fragment.initChatSession();
            }
        }
        // Runs whether or not a reload started, so the spinner never stays on.
        fragment.refreshLayout.setRefreshing(false);
    }
}
