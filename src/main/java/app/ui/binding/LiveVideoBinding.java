/*
 * Holds the views of a tabbed screen as public final fields: a back image, title and count texts,
 * a loading bar and a LiveExoRecyclerView list. The constructor only assigns arguments to fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class LiveVideoBinding {
  public final ImageView backImage;

  public final TextView countText;

  public final ProgressBar loadingBar;

  public final LiveExoRecyclerView liveList;

  public final CoordinatorLayout rootLayout;

  public final TabLayout tabLayout;

  public final TextView titleText;

  public LiveVideoBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ImageView backImage, TextView countText,
      CoordinatorLayout contentLayout, ProgressBar loadingBar,
      LiveExoRecyclerView liveList, TabLayout tabLayout,
      Toolbar toolbar, TextView titleText, View rootLayout) {
    // This field takes the rootView parameter. The later View parameter, also named rootLayout, is
    // a different argument and does not feed this field.
    this.rootLayout = rootView;
    this.backImage = backImage;
    this.countText = countText;
    this.loadingBar = loadingBar;
    this.liveList = liveList;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
  }
}
