/*
 * Handles the result of the short-link request started by the invite button. On success it shares
 * the short link as plain text through a send intent, closes the progress dialog and logs an
 * analytics event. On failure it closes the dialog and shows a toast.
 */
package app.groupbuy.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import app.analytics.AnalyticsTracker;

public class ShareLinkCompleteListener
        implements OnCompleteListener<ShortDynamicLink> {
    public final GroupBuyCreatedGroupListFragment fragment;

    public ShareLinkCompleteListener(GroupBuyCreatedGroupListFragment groupBuyCreatedGroupListFragment) {
        this.fragment = groupBuyCreatedGroupListFragment;
    }

    @Override
    public void onComplete(Task<ShortDynamicLink> task) {
        if (task.isSuccessful()) {
            // getResult() is only called inside the success branch, where the task has a result.
            Uri shortLink = task.getResult().getShortLink();
            Uri previewLink = task.getResult().getPreviewLink();
            Log.e("CreatedGroupList", shortLink.toString());
            Log.e("CreatedGroupList", previewLink.toString());
            Intent intent = new Intent();
            // The shared text is a fixed prefix followed by the short link.
            String shareText = new StringBuilder()
                    .append("\u0995\u09bf\u09a8\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8  ")
                    .append(shortLink.toString()).toString();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", shareText);
            intent.setType("text/plain");
            // startActivity is skipped when the fragment is no longer attached, because
            // Fragment.startActivity throws IllegalStateException in that state.
            if (this.fragment.isAdded()) this.fragment.startActivity(intent);
            GroupBuyCreatedGroupListFragment groupBuyCreatedGroupListFragment = this.fragment;
            // The dialog is dismissed only if it exists and is showing, so a dialog that failed to
            // appear earlier causes no error here.
            if (groupBuyCreatedGroupListFragment.progressDialog != null && groupBuyCreatedGroupListFragment.progressDialog.isShowing()) {
                this.fragment.progressDialog.dismiss();
            }
            // The event is logged only while the fragment still has an activity to pass as the
            // context.
            if (this.fragment.getActivity() != null) {
                AnalyticsTracker.logEvent(this.fragment.getActivity(), "UserGroupList_Invite_FromItem");
            }
        } else {
            GroupBuyCreatedGroupListFragment groupBuyCreatedGroupListFragment = this.fragment;
            // The failure path closes the dialog the same way as the success path, so it does not
            // stay on screen after an error.
            if (groupBuyCreatedGroupListFragment.progressDialog != null && groupBuyCreatedGroupListFragment.progressDialog.isShowing()) {
                this.fragment.progressDialog.dismiss();
            }
            Toast.makeText(this.fragment.getActivity(), "\u0995\u09cb\u09a5\u09be\u0993 \u0995\u09cb\u09a8\u09cb \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u099a\u09cd\u099b\u09c7", Toast.LENGTH_SHORT).show();
        }
    }
}
