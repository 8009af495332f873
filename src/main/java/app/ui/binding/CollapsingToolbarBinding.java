/*
 * Keeps a coordinator layout and its toolbar in final fields set by the constructor.
 */
package app.ui.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class CollapsingToolbarBinding {

    public final CoordinatorLayout coordinator;

    public final Toolbar toolbar;

    public CollapsingToolbarBinding(CoordinatorLayout coordinator,
            AppBarLayout appBar, CoordinatorLayout toolbar, Toolbar toolbar1) {
        this.coordinator = coordinator;
        // toolbar takes the fourth argument, toolbar1, which is a Toolbar. The third argument,
        // named toolbar, is a CoordinatorLayout.
        this.toolbar = toolbar1;
    }

}
