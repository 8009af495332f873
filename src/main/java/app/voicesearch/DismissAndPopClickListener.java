/*
 * Closes the given dialog and then empties the activity's whole framework fragment back stack in
 * one click.
 */
package app.voicesearch;

import android.app.Dialog;
import android.app.FragmentManager;
import android.view.View;

import com.belrirex.app.android.voicesearch.VoiceSearchMainActivity;

public class DismissAndPopClickListener implements View.OnClickListener {
    public final VoiceSearchMainActivity activity;
    public final Dialog dialog;

    public DismissAndPopClickListener(VoiceSearchMainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        FragmentManager fm = activity.getFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, not just the top one. This
        // is android.app.FragmentManager, whose stack is separate from any support fragment
        // manager's.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
