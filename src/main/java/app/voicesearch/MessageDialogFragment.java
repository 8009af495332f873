package app.voicesearch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class MessageDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment {

    public interface DialogCallback {

        void onConfirm();

    }

    @Override
    public Dialog v1(Bundle savedInstanceState) {
        u.b.c.h.a builder = new u.b.c.h.a(Q());
        String message = m_2.getString("message");
        builder.a_4.g = message;
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogCallback dialogCallback = ((DialogCallback) getActivity());
                        dialogCallback.onConfirm();
                    }
                }).e(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DialogCallback dialogCallback = ((DialogCallback) getActivity());
                        dialogCallback.onConfirm();
                    }
                });
        return builder.create();
    }
}
