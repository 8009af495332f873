/*
 * Button listener for VoiceSearchEventActivity dialogs with an empty onClick, so pressing the
 * button only closes the dialog; the activity passed in is ignored.
 */
package app.voicesearch;

import android.content.DialogInterface;

import com.belrirex.app.android.voicesearch.VoiceSearchEventActivity;

public class VoiceSearchEventDialogListener implements DialogInterface.OnClickListener {

    public VoiceSearchEventDialogListener(VoiceSearchEventActivity refe) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
