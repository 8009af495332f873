/*
 * Holds the views of a video list screen in final fields set by the constructor. These include a
 * progress bar and an ExoRecyclerView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrirex.app.android.ui.amar.ExoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class VideoListBinding {

    public final CoordinatorLayout coordinator;
    
    public final ImageView image;

    public final TextView title;

    public final ProgressBar progress;

    public final ExoRecyclerView videoList;

    public final TextView footer;

    public VideoListBinding(CoordinatorLayout coordinator, AppBarLayout appBar, ImageView imageView,
            TextView toolbar, ProgressBar progress,
            ExoRecyclerView videoList, Toolbar toolbar1,
            ConstraintLayout header, TextView emptyText) {
        this.coordinator = coordinator;
        // image takes imageView, the third argument.
        this.image = imageView;
        // title takes the TextView argument named toolbar, not the Toolbar toolbar1.
        this.title = toolbar;
        this.progress = progress;
        this.videoList = videoList;
        // footer takes emptyText, the last argument.
        this.footer = emptyText;
    }

}
