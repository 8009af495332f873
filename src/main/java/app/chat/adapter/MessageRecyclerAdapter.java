/*
 * RecyclerView form of the message list. getItemViewType returns the layout resource id itself, so
 * onCreateViewHolder inflates it directly and rows of the same layout reuse holders. It follows
 * MessageAdapter's play and pause scheme with its own static player, and each view holder attaches
 * its button, tap and long-press handlers once when created, looking up the position at click
 * time. hasMedia, likeSent and audioFlag are set as side effects of getItemViewType and later read
 * by the holder constructor and onBindViewHolder, so they hold the values from whichever position
 * RecyclerView typed most recently.
 */
package app.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.belrirex.app.android.customer_chat.activity_class.ImageShowActivity;

import app.chat.model2.ChatMessageModel;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MessageRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Static player shared by every instance of this class, separate from MessageAdapter's.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    public int likeSent = 0;
    /**
     * Written by getItemViewType and read by the holder constructor and onBindViewHolder; it
     * reflects the position typed last, which may differ from the one being bound.
     */
    public static boolean hasMedia;
    public int audioFlag = 0;
    public static View playingView;
    public int playState = 0;

    /**
     * True while no clip is loaded; togglePlayback clears it and the completion or failure paths
     * set it back.
     */
    public boolean playable = true;
    public Context context;
    public ArrayList<ChatMessageModel> messages;

    public RequestOptions imageOptions;
    public String currentUserName;

    public MessageRecyclerAdapter(ArrayList<ChatMessageModel> messages, Context context, String currentUserName) {

        this.messages = messages;
        this.context = context;
        this.currentUserName = ViewInflater.stringOrDefault(currentUserName,"");
        imageOptions = ((RequestOptions) ViewInflater.placeholder(R.drawable.svg_feed_thumb_place_holder)).centerCrop();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // viewType is the layout resource id from getItemViewType and goes straight to the
        // inflater.
        View view = ViewInflater.inflate(viewGroup,viewType,viewGroup,false);
        return new MessageViewHolder(view);
    }
    @Override
    public int getItemViewType(int position) {
        // Each branch assigns a layout. For example, an "img-found" message whose name equals
        // currentUserName yields item_mine_chat_view2 and sets likeSent to 10.
        int layout = 0;
        if (messages.get(position).getFileAttached().equals("msg-found")){
            hasMedia = false;
            if(currentUserName.equals(messages.get(position).getName()))
                layout = R.layout.item_mine_chat_view;
            else
                layout = R.layout.item_other_chat_view;
        }else if(messages.get(position).getFileAttached().equals("img-found") || messages.get(position).getFileAttached().equals("like-found")){
            hasMedia = true;
            if(currentUserName.equals(messages.get(position).getName())){
                likeSent = 10;
                layout = R.layout.item_mine_chat_view2;
            }else
                layout = R.layout.item_other_chat_view2;
        }else{
            audioFlag = 10;
            hasMedia = true;
            if(currentUserName.equals(messages.get(position).getName()))
                layout = R.layout.item_chat_audio;
            else
                layout = R.layout.item_chat_audio_others;
        }
        return layout;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder holder = (MessageViewHolder)viewHolder;

        holder.nameView.setText(messages.get(position).getName());
        holder.messageView.setText(messages.get(position).getMessage());
        holder.dateView.setText(messages.get(position).getDate());

        Glide.with(context).load(messages.get(position).getUserImgUrl().toString()).apply(imageOptions).into(holder.profileView);

        if(hasMedia){
            // Like rows draw like_me when likeSent is 10, then clear it; otherwise they draw
            // like_other.
            if(messages.get(position).getFileAttached().equals("like-found")){
                if(likeSent == 10){
                    holder.sendImageView.setImageResource(R.drawable.like_me);
                    likeSent = 0;
                }else{
                    holder.sendImageView.setImageResource(R.drawable.like_other);
                }
            }else if(messages.get(position).getFileAttached().equals("img-found")){
                    Glide.with(context).load(messages.get(position).getImageUrl()).thumbnail(Glide.with(context)
                            .load(R.drawable.user_gif).apply(imageOptions)).apply(imageOptions).into(holder.sendImageView);
            }else if(messages.get(position).getFileAttached().equals("audio-found")){


            }
        }else {
            // A text row whose getImageUrl is "10" is drawn with no bubble at size 23, and other
            // text rows get the own or other bubble at size 18 based on the sender name. Each
            // branch sets background, size and padding, so a reused holder drops the previous
            // row's style.
            if(messages.get(position).getImageUrl().toString().equals("10")){
                holder.messageView.setBackgroundColor(Color.TRANSPARENT);
                holder.messageView.setTextSize(23);
                holder.messageView.setPadding(3,0,3,0);

            }else if(currentUserName.equals(messages.get(position).getName())){
                holder.messageView.setBackground(context.getResources().getDrawable(R.drawable.message_background_me));
                holder.messageView.setTextSize(18);
                holder.messageView.setPadding(15,7,15,7);
            }else{
                holder.messageView.setBackground(context.getResources().getDrawable(R.drawable.message_background_other));
                holder.messageView.setTextSize(18);
                holder.messageView.setPadding(15,7,15,7);
            }
        }
    }

    @Override
    public int getItemCount() {
        messages.size();
        return messages.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView,messageView;
        public TextView dateView;
        public ImageView profileView;
        public Button playButton;

        public ImageView sendImageView;
        public ImageView playAnimView;
        public MessageViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            messageView = (TextView) itemView.findViewById(R.id.item_message);
            dateView = (TextView) itemView.findViewById(R.id.item_date);
            profileView = (ImageView) itemView.findViewById(R.id.profile_image);
            playButton = (Button) itemView.findViewById(R.id.play_or_stop);
            // Chosen once per holder from hasMedia at creation time; later binds reuse whatever
            // was looked up here.
            if(hasMedia)
                sendImageView = (ImageView) itemView.findViewById(R.id.item_img_send);
            else if(audioFlag == 10 && hasMedia) {
                playAnimView = (ImageView) itemView.findViewById(R.id.play_or_stop_anim);
                audioFlag = 0;
            }

            // Listeners are attached once per holder, so they read getAdapterPosition at click
            // time rather than a bound position.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(playable || v == playingView) {
                        // The flag is flipped first and the icon follows: 0 becomes 10 and shows
                        // pause, while 10 becomes 0 and shows play. togglePlayback runs in both
                        // cases.
                        playState = (playState==0)?10:0;
                        if (playState == 10) {
                            v.setBackgroundResource(android.R.drawable.ic_media_pause);
                            togglePlayback(getAdapter(),getAdapterPosition(),v,playAnimView);
                        } else {
                            v.setBackgroundResource(android.R.drawable.ic_media_play);
                            togglePlayback(getAdapter(),getAdapterPosition(),v,playAnimView);
                        }
                    }
                    if(playingView!=null && playingView!=v){
                    }
                }
            });

            playButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View parent = (View) v.getParent();
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        parent.setBackgroundColor(Color.parseColor("#BDBDBD"));
                    } else if(event.getAction() == MotionEvent.ACTION_UP) {
                        parent.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    }
                    return false;
                }
            });

            // Tapping an image row opens ImageShowActivity with that message's image URL; other
            // row kinds do nothing on tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getAdapter().messages.get(getAdapterPosition()).getFileAttached().equals("img-found")){
                        Intent showImage = new Intent(context, ImageShowActivity.class);
                        showImage.putExtra("imgUrl",getAdapter().messages.get(getAdapterPosition()).getImageUrl());
                        context.startActivity(showImage);
                    }else if(getAdapter().messages.get(getAdapterPosition()).getFileAttached().equals("audio-found")){

                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(dateView.getVisibility() == View.VISIBLE)
                        dateView.setVisibility(View.GONE);
                    else
                        dateView.setVisibility(View.VISIBLE);
                    return true;
                }
            });

        }

        /**
         * Gives the anonymous listeners the outer adapter, since this inside them refers to the
         * listener itself.
         */
        final MessageRecyclerAdapter getAdapter() {
            return MessageRecyclerAdapter.this;
        }
    }

    /**
     * Builds a new player for the message's getImageUrl and starts it once asynchronous
     * preparation finishes. An IOException from setDataSource reaches togglePlayback's catch, and
     * on completion RecyclerAudioCompletionListener resets the state.
     */
    public final void startPlayback(int position, final View playButton) throws IOException {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDataSource(messages.get(position).getImageUrl().toString());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.prepareAsync();

        mediaPlayer.setOnCompletionListener(new RecyclerAudioCompletionListener(this,playButton));

    }



    /**
     * When playable is false a clip is loaded, so the player is paused or resumed. Otherwise a new
     * clip is started and its button recorded. Any exception resets playable, playState and the
     * icon.
     */
    public static void togglePlayback(MessageRecyclerAdapter adapter, int position, View playButton, View playAnimView) {
        try {
            if(mediaPlayer!=null && !adapter.playable) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }else{
                // Cleared before startPlayback so a throw inside it is undone by the catch below.
                adapter.playable = false;

                adapter.startPlayback(position,playButton);
                playingView = playButton;
            }
        } catch (Exception e) {
            adapter.playable = true;
            adapter.playState = 0;
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        }
    }



}
