/*
 * Fills a ListView with one row per customer chat history entry, showing the avatar, name, last
 * message, the date part of the time, and a seen or online marker. Each getView call inflates a
 * fresh row, points the shared view fields at its views, and fills them from the item at that
 * index. The userIds map given to the constructor decides whether the active marker is shown.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrirex.app.android.R;

import app.chat.model2.CustomerChatHistory;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatHistoryAdapter extends BaseAdapter {
    public ArrayList<CustomerChatHistory> items;
    public LayoutInflater inflater;
    public Context context;
    /**
     * These view fields hold the views of the row most recently built by getView, because each
     * call overwrites them.
     */
    public ImageView avatarView;
    public TextView nameView,lastMsgView,dateView,seenStatusView,activeStatusView;
    public ImageView seenIconView;


    public RequestOptions placeholderOptions;
    /**
     * Scratch array that getView reuses for the split time string of each row.
     */
    public String[] timeParts;
    /**
     * Keys are customer ids whose rows show the active marker; only containsKey is checked, so the
     * Integer values are never read.
     */
    public HashMap<String,Integer> userIds = new HashMap<>();

    public ChatHistoryAdapter(ArrayList<CustomerChatHistory> items, Context context, HashMap<String,Integer> userIds) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.userIds = userIds;

        // The same placeholder and center-crop options serve both the avatar and the small seen
        // icon.
        placeholderOptions = ((RequestOptions) ViewInflater.placeholder(R.drawable.svg_feed_profile_place_holder)).centerCrop();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public Object getItem(int i) {
        // No item object is exposed: every position returns null here and 0 as its id.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored, so no styling from
        // an earlier row carries over.
        View listItem = inflater.inflate(R.layout.customer_chat_history_lay, viewGroup, false);

        avatarView = (ImageView) listItem.findViewById(R.id.chat_auth_user_list_iv);
        nameView = (TextView) listItem.findViewById(R.id.chat_auth_user_list_name);
        lastMsgView = (TextView) listItem.findViewById(R.id.chat_auth_user_list_last_msg);
        dateView = (TextView) listItem.findViewById(R.id.history_date);
        seenStatusView = (TextView) listItem.findViewById(R.id.history_seen_status);
        activeStatusView = (TextView) listItem.findViewById(R.id.history_active_status);
        seenIconView = (ImageView) listItem.findViewById(R.id.history_seen_status_iv);

        // Every field read here must be non-null, since each one is dereferenced with toString().
        Glide.with(context).load(items.get(i).getCustomerImgUrl().toString()).apply(placeholderOptions).into(avatarView);
        nameView.setText(items.get(i).getCustomerName().toString());
        lastMsgView.setText(items.get(i).getLastMsg().toString());
        // Keeps only the trimmed text before the first hyphen. For a time of "12 Mar - 10:30" the
        // date shows "12 Mar"; with no hyphen, the whole string is used.
        timeParts = items.get(i).getTime().toString().split("-");
        dateView.setText(timeParts[0].toString().trim());
        // The seen status picks the marker. "wow" shows the customer's avatar as a seen icon,
        // "notDone" marks the row unread with the unseen background and a bold black last message,
        // and any other value hides the seen icon.
        if(items.get(i).getSeenStatus().toString().equals("wow")){
            seenIconView.setVisibility(View.VISIBLE);
            Glide.with(context).load(items.get(i).getCustomerImgUrl().toString()).apply(placeholderOptions).into(seenIconView);
        }else if(items.get(i).getSeenStatus().toString().equals("notDone")){
            seenStatusView.setBackgroundResource(R.drawable.msg_unseen);
            lastMsgView.setTypeface(null,Typeface.BOLD);
            lastMsgView.setTextColor(Color.BLACK);
        }else{
            seenIconView.setVisibility(View.INVISIBLE);
        }
        // The active marker is only ever made visible here; for an absent id it keeps the
        // visibility the layout gives it.
        try{
            String temp = items.get(i).getCustomerId();
            if(userIds.containsKey(temp)){
                activeStatusView.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }





        return listItem;
    }
}
