/*
 * One-shot handler for the active merchant list that ChatHistoryFragment reads on resume. When the
 * node exists, it rebuilds the fragment's activeUserIds from the id of every child, each mapped to
 * 100. It then redraws the chat adapter so the online markers follow. When the node is missing, it
 * only logs, and the previous map and rows stay as they were.
 */
package app.chat2;

import android.util.Log;

import app.chat.model2.ActiveStatus;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ActiveStatusCallback implements ValueEventListener {

    public final ChatHistoryFragment fragment;

    public ActiveStatusCallback(ChatHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(final DataSnapshot dataSnapshot) {
        if (dataSnapshot.exists()) {
            // Clearing first drops ids that are no longer listed. The map is cleared in place
            // because the adapter holds this same instance.
            fragment.activeUserIds.clear();
            for (DataSnapshot item : dataSnapshot.getChildren()) {
                // After the loop, activeStatus holds the last child read.
                fragment.activeStatus = item.getValue(ActiveStatus.class);
                fragment.activeUserIds.put(fragment.activeStatus.getId(), 100);
            }
            fragment.chatAdapter.notifyDataSetChanged();
        } else {
            Log.e("activeStatus", " is inactive now");
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
