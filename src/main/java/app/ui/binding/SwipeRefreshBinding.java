/*
 * Holds views for a refreshable list screen as public final fields set from the constructor: two
 * swipe refresh layouts, a retry button, separate loading and paging bars, a list RecyclerView, a
 * grid RecyclerView and an image.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshBinding {
  public final RecyclerView gridView;

  public final ImageView imageView;

  public final RecyclerView listView;

  public final ProgressBar loadingBar;

  public final ProgressBar pagingBar;

  public final SwipeRefreshLayout refreshLayout;

  public final Button retryButton;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public SwipeRefreshBinding(SwipeRefreshLayout refreshLayout, Button button,
      ProgressBar loadingBar, ProgressBar pagingBar,
      RecyclerView listView, RecyclerView gridView, ImageView imageView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.refreshLayout = refreshLayout;
    // retryButton is filled from the parameter named button.
    this.retryButton = button;
    this.loadingBar = loadingBar;
    this.pagingBar = pagingBar;
    this.listView = listView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
