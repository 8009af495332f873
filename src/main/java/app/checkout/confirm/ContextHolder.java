/*
 * Wraps a replaceable Context reference so it can be passed around.
 */
package app.checkout.confirm;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
