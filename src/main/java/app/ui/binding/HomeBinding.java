/*
 * Collects the views of a home screen layout into final fields that the constructor fills from its
 * arguments. These include a nested ProductDetailBinding for the header and a video list. Callers
 * reach header views through header rather than directly.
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

import com.belrirex.app.android.ui.amar.ExoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class HomeBinding {

    public final CoordinatorLayout coordinator;

    public final AppBarLayout appBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout container;

    /**
     * A nested binding, so its views sit one level down, for example header.price.
     */
    public final ProductDetailBinding header;

    public final ImageView logo;

    public final ProgressBar progress;

    /**
     * A different list type from the plain RecyclerView held in recyclerView.
     */
    public final ExoRecyclerView videoList;

    public final RecyclerView recyclerView;

    public final TabLayout tabs;

    public final Toolbar toolbar;

    public final TextView emptyText;

    /**
     * Each field takes the argument of the same name.
     */
    public HomeBinding(CoordinatorLayout coordinator, AppBarLayout appBar, TextView titleText,
            TextView subtitleText, LinearLayout container, ProductDetailBinding header,
            ImageView logo, ProgressBar progress, ExoRecyclerView videoList,
            RecyclerView recyclerView, TabLayout tabs, Toolbar toolbar, ConstraintLayout topPanel,
            TextView emptyText) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.header = header;
        this.logo = logo;
        this.progress = progress;
        this.videoList = videoList;
        this.recyclerView = recyclerView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

}
