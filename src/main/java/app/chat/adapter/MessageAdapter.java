/*
 * Renders chat messages in a ListView. Each row uses one of six layouts, picked by the attachment
 * kind ("msg-found" is text, "img-found" or "like-found" is an image, anything else is audio) and
 * by whether the sender name equals the current user. It also drives audio: a row's play button
 * flips playState between 0 and 10 and calls togglePlayback, which either starts a new MediaPlayer
 * through startPlayback or pauses and resumes the current one. The player, hasMedia and
 * playingView are static and shared by all instances, while playable, playState and likeSent are
 * kept per adapter and reset by the error, failure and completion handlers.
 */
package app.chat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrirex.app.android.R;

import app.chat.model2.ChatMessageModel;
import app.util.ViewInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MessageAdapter extends BaseAdapter {
    /**
     * Static player shared by all instances; startPlayback replaces it with a fresh player for
     * each new clip.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Becomes 10 when the current user's image or like layout is chosen, and is reset to 0 only
     * after a like row draws like_me.
     */
    public int likeSent = 0;
    /**
     * Static flag that each getView sets before reading it: false for text rows, true for image,
     * like and audio rows.
     */
    public static boolean hasMedia;
    public int audioFlag = 0;
    /**
     * Button of the clip most recently started; it may still toggle while playable is false.
     */
    public static View playingView;
    /**
     * 0 means the play icon is showing (idle or paused) and 10 means the pause icon is showing
     * (playing).
     */
    public int playState = 0;

    /**
     * True while no clip is loaded, so the next press starts one; false once a clip is loaded, so
     * presses pause or resume it instead.
     */
    public boolean playable = true;
    public Context context;
    public ArrayList<ChatMessageModel> messages;
    public TextView nameView,messageView;
    public ImageView profileView;
    public ImageView seenProfileView;
    public Button playButton;

    public ImageView sendImageView;
    public ImageView playAnimView;

    public String currentUserName;
    /**
     * Compared with each message key to decide which of the current user's messages shows the seen
     * avatar.
     */
    public String roomKey="";
    public String seenImageUrl;
    public RequestOptions imageOptions;

    public MessageAdapter(ArrayList<ChatMessageModel> messages, Context context, String currentUserName, String seenImageUrl, String roomKey) {

        this.messages = messages;
        this.context = context;
        this.seenImageUrl = ViewInflater.stringOrDefault(seenImageUrl,"");
        this.roomKey = roomKey;
        this.currentUserName = ViewInflater.stringOrDefault(currentUserName,"");
        imageOptions = ((RequestOptions) ViewInflater.placeholder(R.drawable.svg_feed_thumb_place_holder)).centerCrop();

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new row on every call and ignores convertView; getFileAttached and getName must
     * be non-null for the checks below.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem;
        Log.e("loadChatData adp",position+"");
        if (messages.get(position).getFileAttached().equals("msg-found")){
            hasMedia = false;
            if(currentUserName.equals(messages.get(position).getName()))
                listItem = ViewInflater.inflate(parent, R.layout.item_mine_chat_view,parent,false);
            else
                listItem = ViewInflater.inflate(parent,R.layout.item_other_chat_view,parent,false);
        }else if(messages.get(position).getFileAttached().equals("img-found") || messages.get(position).getFileAttached().equals("like-found")){
            hasMedia = true;
            if(currentUserName.equals(messages.get(position).getName())){
                // Marks this own image or like row so that the like branch below draws the own
                // thumb.
                likeSent = 10;
                listItem = ViewInflater.inflate(parent,R.layout.item_mine_chat_view2,parent,false);
            }else
                listItem = ViewInflater.inflate(parent,R.layout.item_other_chat_view2,parent,false);
        }else{
            // Any attachment other than text, image or like is treated as audio.
            audioFlag = 10;
            hasMedia = true;
            if(currentUserName.equals(messages.get(position).getName()))
                listItem = ViewInflater.inflate(parent,R.layout.item_chat_audio,parent,false);
            else
                listItem = ViewInflater.inflate(parent,R.layout.item_chat_audio_others,parent,false);
        }
        nameView = (TextView) listItem.findViewById(R.id.item_name);
        messageView = (TextView) listItem.findViewById(R.id.item_message);
        TextView dateView = (TextView) listItem.findViewById(R.id.item_date);
        profileView = (ImageView) listItem.findViewById(R.id.profile_image);
        playButton = (Button) listItem.findViewById(R.id.play_or_stop);
        seenProfileView = (ImageView) listItem.findViewById(R.id.profile_image_of_seen_msg);

        // Media rows, audio included, load the send-image view into the shared field, so it refers
        // to the row built last.
        if(hasMedia)
            sendImageView = (ImageView) listItem.findViewById(R.id.item_img_send);
        else if(audioFlag == 10 && hasMedia) {
            playAnimView = (ImageView) listItem.findViewById(R.id.play_or_stop_anim);
            audioFlag = 0;
        }



        nameView.setText(messages.get(position).getName());
        messageView.setText(messages.get(position).getMessage());
        dateView.setText(messages.get(position).getDate());

        // getUserImgUrl must be non-null because it is dereferenced here.
        Glide.with(context).load(messages.get(position).getUserImgUrl().toString()).apply(imageOptions).into(profileView);

        if(hasMedia){
            if(messages.get(position).getFileAttached().equals("like-found")){
                // A like row shows like_me when likeSent was set for it above and like_other
                // otherwise, then clears the flag.
                if(likeSent == 10){
                    sendImageView.setImageResource(R.drawable.like_me);
                    likeSent = 0;
                }else{
                    sendImageView.setImageResource(R.drawable.like_other);
                }
            }else if(messages.get(position).getFileAttached().equals("img-found")){
                Glide.with(context).load(messages.get(position).getImageUrl()).thumbnail(Glide.with(context)
                        .load(R.drawable.user_gif).apply(imageOptions)).apply(imageOptions).into(sendImageView);
            }else if(messages.get(position).getFileAttached().equals("audio-found")){


            }
        }
        // The listener keeps this row's position. A press acts only when no clip is loaded or when
        // it comes from the button that started the current clip; presses on other buttons are
        // ignored while a clip is loaded. For example, the first press sees playable true and
        // playState 0, shows pause, sets 10 and starts a clip; a second press on the same button
        // sees playable false and pauses it.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playable || v == playingView) {
                    if (playState == 0) {
                        v.setBackgroundResource(android.R.drawable.ic_media_pause);
                        playState = 10;
                        togglePlayback(MessageAdapter.this,position,v,playAnimView);
                    } else {
                        v.setBackgroundResource(android.R.drawable.ic_media_play);
                        playState = 0;
                        togglePlayback(MessageAdapter.this,position,v,playAnimView);
                    }
                }
                if(playingView!=null && playingView!=v){
                }
            }
        });
        
        // Greys the row's parent while the button is held and restores light grey on release;
        // returning false lets the click still fire.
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
        
        // A long press toggles the date between visible and gone, and returning true consumes the
        // event.
        listItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(dateView.getVisibility() == View.VISIBLE)
                    dateView.setVisibility(View.GONE);
                else
                    dateView.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // The seen avatar appears only on a message sent by the current user whose key equals
        // roomKey.
        if(currentUserName.equals(messages.get(position).getName()) &&
                roomKey.equals(messages.get(position).getKey())){


            seenProfileView.setVisibility(View.VISIBLE);
            Glide.with(context).load(seenImageUrl).apply(imageOptions).into(seenProfileView);
        }



        return listItem;
    }

    /**
     * Builds a new player for the message's getImageUrl, which is the audio source. prepareAsync
     * returns at once, so playback begins in onPrepared. An IOException from setDataSource
     * propagates to togglePlayback's catch.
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
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e("MessageAdapter", "audio playback error " + what + "/" + extra);
                playable = true;
                playState = 0;
                playButton.setBackgroundResource(android.R.drawable.ic_media_play);
                // Returning true marks the error as handled, so MediaPlayer does not then call the
                // completion listener.
                return true;
            }
        });
        mediaPlayer.prepareAsync();

        // On completion, AudioCompletionListener releases the player, restores the play icon and
        // makes the adapter playable again.
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this,playButton));
    }

    /**
     * When playable is false a clip is loaded, so the shared player is paused or resumed.
     * Otherwise the adapter is marked busy, a new clip is started, and its button is recorded. Any
     * exception restores the idle state: playable true, playState 0 and the play icon.
     */
    public static void togglePlayback(MessageAdapter adapter, int position, View playButton, View playAnimView) {
        try {
            if(mediaPlayer!=null && !adapter.playable) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }else{
                // Set before startPlayback so that a throw inside it is undone by the catch below.
                adapter.playable = false;
                adapter.startPlayback(position,playButton);
                playingView = playButton;
            }
        } catch (Exception e) {
            Log.e("MessageAdapter", "audio playback failed", e);
            adapter.playable = true;
            adapter.playState = 0;
            playButton.setBackgroundResource(android.R.drawable.ic_media_play);
        }
    }

}
