/*
 * Click listener that ignores every click; because it holds no state, the single NO_OP instance
 * can be shared.
 */
package app.voicesearch;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener NO_OP = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        // no op
    }
}
