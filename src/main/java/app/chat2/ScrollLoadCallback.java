/*
 * Handles the one-shot read that ChatHistoryFragment starts while scrolling. It accepts the result
 * only when the snapshot has more children than loadedCount, then replaces chatList with all of
 * them, reversed so the highest key comes first, and redraws. Paging turns off when fewer rows
 * than requested came back.
 */
package app.chat2;

import android.util.Log;

import app.chat.model2.CustomerChatHistory;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Collections;

public class ScrollLoadCallback implements ValueEventListener {

    public final ChatHistoryFragment fragment;
    public final int pageSize;

    public ScrollLoadCallback(ChatHistoryFragment fragment, int pageSize) {
        this.fragment = fragment;
        this.pageSize = pageSize;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Example: with loadedCount 20, a snapshot of 20 children is ignored. A snapshot of 35 is
        // accepted and sets loadedCount to 35. onResume resets the count to 0.
        if (snapshot.exists() && fragment.loadedCount < snapshot.getChildrenCount()) {
            fragment.loadedCount = (int) snapshot.getChildrenCount();
            Log.e("onScrollListenerMore", "" + fragment.loadedCount);
            // Clearing in place keeps the adapter bound to the same list instance.
            fragment.chatList.clear();
            for (DataSnapshot snapshotPart : snapshot.getChildren()) {
                fragment.currentChat = snapshotPart.getValue(CustomerChatHistory.class);
                fragment.chatList.add(fragment.currentChat);
            }
            try {
                fragment.visibleCount = fragment.chatList.size();
                // Continuing the example, 35 rows against a limit of 40 sets hasMore false and
                // stops further paging.
                if (fragment.visibleCount < pageSize) {
                    fragment.hasMore = false;
                }
                Collections.reverse(fragment.chatList);
                fragment.chatAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError bal) {
    }
}
