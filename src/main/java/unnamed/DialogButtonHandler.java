/*
 * Dialog click listener that dismisses the dialog and then reports a button code to an optional
 * Function1 held as owner. Mode 0 passes -1 and mode 1 passes -2, the values of
 * DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. The which argument is not read.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogButtonHandler(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:

                dialog.dismiss();
                Function1 listener = (Function1) this.owner;
                // A null owner is allowed. The dialog is still dismissed and nothing is reported.
                if (listener != null) {

                    listener.invoke(-1);
                }
                return;
            case 1:

                dialog.dismiss();
                Function1 negativeListener = (Function1) this.owner;
                if (negativeListener != null) {
                    negativeListener.invoke(-2);
                }
                return;
            default:
                throw  null;        }


    }
}
