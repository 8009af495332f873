/*
 * Gathers the views of a form screen into final fields set once by the constructor. These include
 * two panels, a text input, a submit button, a progress bar and three lists.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding {
    public final CoordinatorLayout coordinator;

    public final ConstraintLayout content;

    public final TextView title;

    public final ImageView icon;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final TextInputEditText input;

    public final MaterialButton submitButton;

    public final RecyclerView list;

    public final ProgressBar progress;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public FormBinding(CoordinatorLayout coordinator, ImageView logo,
            ConstraintLayout content, TextView title,
            AppBarLayout appBar, ImageView icon,
            CoordinatorLayout coordinatorLayout,
            LinearLayout phonePanel, LinearLayout otpPanel, TextInputEditText input,
            MaterialButton submitButton, RecyclerView list,
            ProgressBar progress,
            RecyclerView secondList, RecyclerView thirdList, Toolbar toolbar, TextView emptyText) {
        this.coordinator = coordinator;
        this.content = content;
        this.title = title;
        // icon takes the sixth argument, not logo, which is the second.
        this.icon = icon;
        // leftPanel takes phonePanel and rightPanel takes otpPanel, so field names and argument
        // names differ. Pass the arguments in that order.
        this.leftPanel = phonePanel;
        this.rightPanel = otpPanel;
        this.input = input;
        this.submitButton = submitButton;
        this.list = list;
        this.progress = progress;
        // secondList and thirdList are the fourteenth and fifteenth arguments. list, the twelfth
        // argument, is a separate RecyclerView.
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

}
