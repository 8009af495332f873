/*
 * Listener that fills PublicChatFragment's message list from a snapshot. It rebuilds the list only
 * when the snapshot has more children than scrollOffset, then stores the new count, redraws the
 * shared static adapter and scrolls to the last item.
 */
package app.chat2;

import app.chat.model2.ChatMessageModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OffersCallback implements ValueEventListener {

    public final PublicChatFragment parent;

    public OffersCallback(PublicChatFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        // Example: with scrollOffset 10, a snapshot of 12 rebuilds the list and sets the offset to
        // 12. A later snapshot of 12 or 11 is ignored.
        if (parent.scrollOffset < result.getChildrenCount()) {
            parent.scrollOffset = (int) result.getChildrenCount();
            parent.messages.clear();
            for (DataSnapshot snapshotPart : result.getChildren()) {
                parent.messages.add(
                        snapshotPart.getValue(ChatMessageModel.class));
            }
            PublicChatFragment.messageAdapter.notifyDataSetChanged();
            // Scrolls to the newest message, which is the last item in the list.
            parent.chatRecycler.scrollToPosition(PublicChatFragment.messageAdapter.getItemCount() - 1);
        }

    }

    @Override
    public void onCancelled(DatabaseError bal) {
    }
}
