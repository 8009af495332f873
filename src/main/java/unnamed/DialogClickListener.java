package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    public final Object owner;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:

                dialog.dismiss();
                l listener = (l) this.owner;
                if (listener != null) {
                    listener.l(-1);
                }
                return;
            case 1:

                dialog.dismiss();
                l negativeListener = (l) this.owner;
                if (negativeListener != null) {
                    negativeListener.l(-2);
                }
                return;
            default:
                throw  null;        }
    }
}
