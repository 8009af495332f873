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
        if (parent.scrollOffset < result.getChildrenCount()) {
            parent.scrollOffset = (int) result.getChildrenCount();
            parent.messages.clear();
            for (DataSnapshot snapshotPart : result.getChildren()) {
                parent.messages.add(
                        f.j.f.i.r.y0.q.a.b(snapshotPart.a_4.g.getValue(), ChatMessageModel.class));
            }
            PublicChatFragment.messageAdapter.a_4.b();
            parent.chatRecycler.l0(PublicChatFragment.messageAdapter.getItemCount() - 1);
        }

    }

    @Override
    public void onCancelled(DatabaseError bal) {
    }
}
