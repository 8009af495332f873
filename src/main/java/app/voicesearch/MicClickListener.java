/*
 * On click, shows a MessageDialogFragment carrying the permission_message string under the
 * "message" key, tagged "message_dialog".
 */
package app.voicesearch;

import android.os.Bundle;
import android.view.View;

import com.belrirex.app.android.R;
import com.belrirex.app.android.voicesearch.VoiceSearchActivity;

public class MicClickListener implements View.OnClickListener {
    public final VoiceSearchActivity activity;

    public MicClickListener(VoiceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String message = activity.getString(R.string.permission_message);
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        // The hosting VoiceSearchActivity gets the dialog's result only by implementing
        // MessageDialogFragment.DialogCallback, which the dialog casts its activity to.
        fragment.show(activity.getSupportFragmentManager(), "message_dialog");
    }

}
