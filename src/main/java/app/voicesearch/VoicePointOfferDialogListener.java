/*
 * Dialog button listener for VoicePointOfferActivity whose onClick does nothing, so the button
 * only closes the dialog; the constructor's argument is not kept.
 */
package app.voicesearch;

import android.content.DialogInterface;

import com.belrirex.app.android.voicesearch.VoicePointOfferActivity;

public class VoicePointOfferDialogListener implements DialogInterface.OnClickListener {

    public VoicePointOfferDialogListener(VoicePointOfferActivity refe) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing
    }
}
