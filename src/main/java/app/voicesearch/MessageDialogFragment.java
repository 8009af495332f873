/*
 * Shows an alert whose text comes from the "message" argument. It reports back to the host
 * activity through DialogCallback.onConfirm, both when OK is pressed and from the dismiss listener
 * set on the builder.
 */
package app.voicesearch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public class MessageDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {

    /**
     * The host activity must implement this, because the dialog casts getActivity() to it.
     */
    public interface DialogCallback {

        void onConfirm();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Requires arguments to have been set before the dialog is created, as MicClickListener
        // does.
        String message = getArguments().getString("message");
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A host activity that does not implement DialogCallback throws
                        // ClassCastException here.
                        DialogCallback dialogCallback = ((DialogCallback) getActivity());
                        dialogCallback.onConfirm();
                    }
                }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dismiss path uses the same cast and callback as the OK button.
                        DialogCallback dialogCallback = ((DialogCallback) getActivity());
                        dialogCallback.onConfirm();
                    }
                });
        return builder.create();
    }
}
