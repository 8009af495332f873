/*
 * Bundles the views of a large screen into public final fields. These are a CoordinatorLayout
 * root, several header and content containers, two sections that each pair a loading bar with a
 * ConstraintLayout, two RecyclerView lists, two Shimmer placeholders, title, date and footer
 * texts, and a nested included-layout binding. The constructor assigns its arguments to fields and
 * does no lookup, null check or inflation, so callers must supply views that are ready to use.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class MainContentBinding {
  public final CoordinatorLayout rootLayout;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout headerLayout;

  public final TextView title;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout;

  public final ConstraintLayout contentLayout;

  public final LinearLayout fourthLayout;

  public final LinearLayout fifthLayout;

  public final ImageView iconImage;

  public final ProgressBar firstLoadingBar;

  public final ConstraintLayout firstSectionLayout;

  public final TextView programTitle;

  public final ProgressBar secondLoadingBar;

  public final ConstraintLayout secondSectionLayout;

  public final TextView dateText;

  public final RecyclerView firstListView;

  public final RecyclerView secondListView;

  /**
   * A ShimmerFrameLayout from the Shimmer library: a container that draws an animated shimmer over
   * its children while shimmering is active.
   */
  public final ShimmerFrameLayout firstShimmerLayout;

  public final ShimmerFrameLayout secondShimmerLayout;

  /**
   * Nested binding for an included layout. It is created by the caller and stored as given, so its
   * own fields are reached through this one.
   */
  public final IncludedLayoutBinding includedLayout;

  public final TextView subtitleText;

  public final TextView footerText;

  public MainContentBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      ConstraintLayout topLayout, ConstraintLayout headerLayout, TextView title,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      ConstraintLayout contentLayout, ImageView logoImage, LinearLayout fourthLayout,
      LinearLayout fifthLayout, ImageView iconImage, ProgressBar firstLoadingBar,
      ConstraintLayout firstSectionLayout, TextView programTitle,
      ProgressBar secondLoadingBar, ConstraintLayout secondSectionLayout,
      TextView dateText, RecyclerView firstListView, RecyclerView secondListView,
      ShimmerFrameLayout firstShimmerLayout, ShimmerFrameLayout secondShimmerLayout,
      TextView labelText, IncludedLayoutBinding includedLayout, TextView subtitleText,
      TextView footerText) {
    // The root field comes from rootView, the first parameter. The remaining assignments follow
    // the parameter names.
    this.rootLayout = rootView;
    this.topLayout = topLayout;
    this.headerLayout = headerLayout;
    this.title = title;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.contentLayout = contentLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.iconImage = iconImage;
    this.firstLoadingBar = firstLoadingBar;
    this.firstSectionLayout = firstSectionLayout;
    this.programTitle = programTitle;
    this.secondLoadingBar = secondLoadingBar;
    this.secondSectionLayout = secondSectionLayout;
    this.dateText = dateText;
    this.firstListView = firstListView;
    this.secondListView = secondListView;
    this.firstShimmerLayout = firstShimmerLayout;
    this.secondShimmerLayout = secondShimmerLayout;
    this.includedLayout = includedLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
