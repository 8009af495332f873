/*
 * Keeps references to two toolbar views in final fields, which the constructor fills once.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ActionBarBinding {

    public final ImageView icon;

    public final TextView title;

    public ActionBarBinding(Toolbar toolbarRoot, Toolbar toolbar,
            ImageView imageView, ImageView hamburger,
            ImageView icon, TextView textView,
            ImageView icon2, ImageView icon3, TextView textView1, Button button) {
        // icon takes the third argument, imageView, not the parameter named icon.
        this.icon = imageView;
        this.title = textView;
    }

}
