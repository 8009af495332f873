/*
 * RecyclerView form of the chat history list. View holders cache a row's views and the seen-status
 * background as inflated, and onBindViewHolder resets every styled property for each status
 * because holders are reused. Every position reports view type 1, and each bound row's click goes
 * to a HistoryItemClickListener holding this adapter and the position. The listener field is read
 * by that click handler, so it must be assigned from outside before any row is tapped.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.chat.model2.CustomerChatHistory;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatHistoryRecyclerAdapter extends RecyclerView.Adapter {
    public ArrayList<CustomerChatHistory> items;
    public Context context;
    /**
     * Read by HistoryItemClickListener, which casts it to
     * MessageFragmentUltimate.HistoryClickHandler; this class never assigns it.
     */
    public HistoryListener listener;

    public RequestOptions placeholderOptions;
    /**
     * Scratch array reused by onBindViewHolder for the split time string.
     */
    public String[] timeParts;

    public ChatHistoryRecyclerAdapter(ArrayList<CustomerChatHistory> items, Context context, HashMap<String,Integer> userIds) {
        this.items = items;
        LayoutInflater.from(context);
        this.context = context;
        placeholderOptions = ((RequestOptions) ViewInflater.placeholder(R.drawable.svg_feed_profile_place_holder)).centerCrop();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // Type 1 selects the history row layout; any other type gets the load-more layout, which
        // is also wrapped in a HistoryViewHolder.
        if(viewType == 1){
            view = ViewInflater.inflate(viewGroup, R.layout.customer_chat_history_lay, viewGroup, false);
        }
        else{
            view = ViewInflater.inflate(viewGroup,R.layout.chat_load_more,viewGroup,false);
        }

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;

        Glide.with(context).load(items.get(position).getCustomerImgUrl()).apply(placeholderOptions).into(holder.avatarView);
        holder.nameView.setText(items.get(position).getCustomerName());
        holder.lastMsgView.setText(items.get(position).getLastMsg());
        // The date is set only when the item and its time are non-null; otherwise a reused holder
        // keeps the date text it already shows. For "12 Mar - 10:30" it shows "12 Mar".
        if(items.get(position)!=null && items.get(position).getTime()!=null) {
            timeParts = items.get(position).getTime().split("-");
            holder.dateView.setText(timeParts[0].trim());
        }
        // getSeenStatus must be non-null. Each branch sets the background, typeface, text color
        // and seen-icon visibility, because a reused holder may still carry the unread styling of
        // another row.
        if(items.get(position).getSeenStatus().equals("wow")){
            holder.seenStatusView.setBackground(holder.seenStatusDefaultBg);
            holder.lastMsgView.setTypeface(null,Typeface.NORMAL);
            holder.lastMsgView.setTextColor(Color.parseColor("#9E9E9E"));
            holder.seenIconView.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(position).getCustomerImgUrl()).apply(placeholderOptions).into(holder.seenIconView);
        }else if(items.get(position).getSeenStatus().equals("notDone")){
            holder.seenStatusView.setBackgroundResource(R.drawable.msg_unseen);
            holder.lastMsgView.setTypeface(null,Typeface.BOLD);
            holder.lastMsgView.setTextColor(Color.BLACK);
            holder.seenIconView.setVisibility(View.INVISIBLE);
        }else{
            holder.seenStatusView.setBackground(holder.seenStatusDefaultBg);
            holder.lastMsgView.setTypeface(null,Typeface.NORMAL);
            holder.lastMsgView.setTextColor(Color.parseColor("#9E9E9E"));
            holder.seenIconView.setVisibility(View.INVISIBLE);
            Log.e("buggg","bug "+position);
        }


        // A new listener is made on each bind, so it keeps the index this row had when it was last
        // bound.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this,position));
    }
    @Override
    public int getItemViewType(int position) {
        // Every position is type 1, so each row uses the history layout.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView,lastMsgView,dateView,seenStatusView;
        public ImageView seenIconView;
        /**
         * Captured before any binding changes it, so "wow" rows and rows with other statuses can
         * undo the unread background.
         */
        private Drawable seenStatusDefaultBg;
        public HistoryViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.chat_auth_user_list_iv);
            nameView = (TextView) itemView.findViewById(R.id.chat_auth_user_list_name);
            lastMsgView = (TextView) itemView.findViewById(R.id.chat_auth_user_list_last_msg);
            dateView = (TextView) itemView.findViewById(R.id.history_date);
            seenStatusView = (TextView) itemView.findViewById(R.id.history_seen_status);
            seenStatusDefaultBg = seenStatusView.getBackground();
            TextView activeStatusView = (TextView) itemView.findViewById(R.id.history_active_status);
            seenIconView = (ImageView) itemView.findViewById(R.id.history_seen_status_iv);
        }
    }

    /**
     * Marker type with no methods; the click handler needs the object to be a
     * MessageFragmentUltimate.HistoryClickHandler.
     */
    public interface HistoryListener{
    }
}
