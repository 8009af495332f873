/*
 * Holds views for a screen with a swipe refresh root, a title, a loading bar, an ExoRecyclerView
 * list and a second plain RecyclerView, all as public final fields set from the constructor.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrirex.app.android.ui.amar.ExoRecyclerView;

public final class ExoListBinding {
  public final ExoRecyclerView exoList;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  /**
   * Filled from the constructor's rootLayout argument, separate from refreshLayout, which takes
   * rootView.
   */
  public final SwipeRefreshLayout secondaryRefreshLayout;

  public ExoListBinding(SwipeRefreshLayout rootView, TextView titleText,
      ProgressBar loadingBar, ExoRecyclerView exoList, RecyclerView listView,
      SwipeRefreshLayout rootLayout) {
    this.refreshLayout = rootView;
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.exoList = exoList;
    this.listView = listView;
    this.secondaryRefreshLayout = rootLayout;
  }
}
