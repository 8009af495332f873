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
        MessageFragmentUltimate.HistoryClickHandler handler = (MessageFragmentUltimate.HistoryClickHandler) listener;
        if (handler.this$0.historyList.get(position).getLastMsg() != null) {
            Intent intent = new Intent(handler.this$0.getActivity(), OTOChatActivity.class);
            intent.putExtra("merchantProId", handler.this$0.historyList.get(position).getCustomerId());
            intent.putExtra("merchantName", handler.this$0.historyList.get(position).getCustomerName());
            intent.putExtra("roomName", handler.this$0.roomName);
            intent.putExtra("merchantImgUrl", handler.this$0.historyList.get(position).getCustomerImgUrl());
            intent.putExtra("currentMerchantId", "");
            intent.putExtra("currentMerchantName", "");
            intent.putExtra("currentMerchantEmail", "");
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("dealID", "0");
            if (handler.this$0.historyList.get(position).getKey() == null) {
                intent.putExtra("historyKey", "janeRoe");
            } else {
                intent.putExtra("historyKey", String.valueOf("" + handler.this$0.historyList.get(position).getKey()));
            }
            intent.putExtra("classified", handler.this$0.historyList.get(position).getClassified());
            handler.this$0.historyList.get(position).setSeenStatus("done");
            handler.this$0.context.startActivity(intent);
            ChatSession.customerImgUrl = handler.this$0.historyList.get(position).getCustomerImgUrl();
        }
    }
}
