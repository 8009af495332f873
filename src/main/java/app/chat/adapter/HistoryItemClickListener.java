/*
 * Opens the one-to-one chat screen for a tapped history row. It reaches the owning fragment
 * through the adapter's listener and reads the entry at the stored position from the fragment's
 * chatHistory list rather than from the adapter's items. It then passes that entry's customer
 * fields as intent extras, marks the entry seen, and stores the avatar URL in ChatSession.
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity;
import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;

import app.chat.session.ChatSession;

public class HistoryItemClickListener implements View.OnClickListener {
    public final ChatHistoryRecyclerAdapter adapter;
    public final int position;

    public HistoryItemClickListener(ChatHistoryRecyclerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ChatHistoryRecyclerAdapter.HistoryListener listener = adapter.listener;
        int position = this.position;
        // adapter.listener must be a non-null MessageFragmentUltimate.HistoryClickHandler, or this
        // cast and field read throw.
        MessageFragmentUltimate fragment = ((MessageFragmentUltimate.HistoryClickHandler) listener).fragment;
        // An entry with no last message is ignored, so tapping it does nothing.
        if (fragment.chatHistory.get(position).getLastMsg() != null) {
            Intent intent = new Intent(fragment.getActivity(), OTOChatActivity.class);
            intent.putExtra("merchantProId", fragment.chatHistory.get(position).getCustomerId());
            intent.putExtra("merchantName", fragment.chatHistory.get(position).getCustomerName());
            intent.putExtra("roomName", fragment.roomName);
            intent.putExtra("merchantImgUrl", fragment.chatHistory.get(position).getCustomerImgUrl());
            intent.putExtra("currentMerchantId", "");
            intent.putExtra("currentMerchantName", "");
            intent.putExtra("currentMerchantEmail", "");
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("dealID", "0");
            // A null key becomes a fixed placeholder string so the extra is never null; any other
            // key is converted to its string form.
            if (fragment.chatHistory.get(position).getKey() == null) {
                intent.putExtra("historyKey", "janeRoe");
            } else {
                intent.putExtra("historyKey", String.valueOf("" + fragment.chatHistory.get(position).getKey()));
            }
            intent.putExtra("classified", fragment.chatHistory.get(position).getClassified());
            // The entry is marked "done" before launch; an adapter bind renders "done" through its
            // default, read-style branch.
            fragment.chatHistory.get(position).setSeenStatus("done");
            fragment.appContext.startActivity(intent);
            ChatSession.customerImgUrl = fragment.chatHistory.get(position).getCustomerImgUrl();
        }
    }
}
