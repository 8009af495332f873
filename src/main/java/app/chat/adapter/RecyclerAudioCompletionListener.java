/*
 * Resets a MessageRecyclerAdapter when its clip ends: it releases the player, puts the play icon
 * back on the pressed button, and allows the next press to start a new clip.
 */
package app.chat.adapter;

import android.media.MediaPlayer;
import android.view.View;

public class RecyclerAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MessageRecyclerAdapter adapter;
    public final View view;

    public RecyclerAudioCompletionListener(MessageRecyclerAdapter adapter, View view){
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        view
            .setBackgroundResource(android.R.drawable.ic_media_play);
        adapter.playable = true;
        // Flips the 0/10 flag, so the 10 set when play was pressed returns to 0 and matches the
        // play icon.
        adapter.playState = (adapter.playState==0)?10:0;
    }
}
