/*
 * Empty dialog button listener, used as the limit dialog's button in DailyLimitAlertListener;
 * pressing it only closes the dialog, and the activity argument is unused.
 */
package app.voicesearch;

import android.content.DialogInterface;

import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

public class VoiceSearchMainDialogListener implements DialogInterface.OnClickListener {

    public VoiceSearchMainDialogListener(VoiceSearchMainActivity refe) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
