/*
 * One-shot handler for a larger history read in MessageFragmentUltimate. It gathers the snapshot's
 * entries into pendingChats, skipping any entry whose customer id equals the one before it. It
 * then reverses them, drops the first, and appends the rest to chatHistory after the rows already
 * shown. The progress bar is hidden both on success and on cancellation, and hasMore turns off
 * when the batch is short.
 */
package app.chat2;

import timber.log.Timber;
import android.util.Log;
import android.view.View;

import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;

import app.chat.model2.CustomerChatHistory;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

public class LoadMoreCallback implements ValueEventListener {

    public final MessageFragmentUltimate fragment;
    public final int pageSize;

    public LoadMoreCallback(MessageFragmentUltimate fragment, int pageSize) {
        this.fragment = fragment;
        this.pageSize = pageSize;
    }

    @Override
    public void onCancelled(DatabaseError bal) {
        Timber.d("loadMoreHistory " + bal.getMessage(), new Object[0]);
        fragment.historyProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        if (result.exists()) {
            String customerId;
            Timber.d("loadMoreHistory " + result, new Object[0]);
            fragment.hasMore = true;
            // pendingChats is reused across reads, so the previous batch is cleared first.
            fragment.pendingChats.clear();
            for (DataSnapshot snapshotPart : result.getChildren()) {
                fragment.latestChat = snapshotPart.getValue(CustomerChatHistory.class);
                // prevCustomerId carries over between reads, so the first entry here is compared
                // with the last id seen earlier. It must be non-null before the first read.
                customerId = fragment.prevCustomerId;
                if (!customerId.equals(fragment.latestChat.getCustomerId())) {
                    fragment.prevCustomerId = fragment.latestChat.getCustomerId();
                    fragment.pendingChats.add(fragment.latestChat);
                }
            }
            Log.e("loadMore", fragment.pendingChats.size() + "");
            Collections.reverse(fragment.pendingChats);
            if (fragment.pendingChats.size() > 0 && fragment.pendingChats.get(0) != null) {
                // After the reverse, index 0 is the entry read last, and it is removed before
                // appending.
                fragment.pendingChats.remove(0);
            }
            fragment.chatHistory.addAll(fragment.pendingChats);
            fragment.historyProgressBar.setVisibility(View.GONE);
            // historyCount tracks the total number of rows now in chatHistory.
            fragment.historyCount = fragment.chatHistory.size();
            fragment.chatAdapter.notifyDataSetChanged();
            // The threshold allows for the removed entry. With pageSize 20, 19 kept entries keep
            // paging on, while 18 turn it off.
            if (fragment.pendingChats.size() < pageSize - 1) {
                fragment.hasMore = false;
            }
        }
    }
}
