/*
 * Keeps a ConstraintLayout root and one text view, passed in as dateText, in final fields.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleTextBinding {

    public final ConstraintLayout root;

    public final TextView text;

    public SimpleTextBinding(ConstraintLayout root, TextView dateText) {
        this.root = root;
        this.text = dateText;
    }

}
