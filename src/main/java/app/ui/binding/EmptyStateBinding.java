/*
 * Wraps the root of an empty-state layout in a final field set by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyStateBinding {

    public final ConstraintLayout root;

    public EmptyStateBinding(ConstraintLayout root, ImageView icon, ConstraintLayout state,
            TextView message) {
        this.root = root;
    }

}
