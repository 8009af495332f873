/*
 * Binds the video catalog screen under a LinearLayout root kept behind getRoot: a category
 * RecyclerView, a progress bar, an empty-state text, a SwipeRefreshLayout and an ExoRecyclerView.
 * Both inflate overloads build R.layout.fragment_video_catalog and pass it to bind. bind checks
 * the five children in order and builds an instance only when all exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belrirex.app.android.R;
import com.belrirex.app.android.ui.amar.ExoRecyclerView;

public final class FragmentVideoCatalogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ExoRecyclerView recyclerView;

  /**
   * Assigns the references unchecked; bind is what guarantees each one is non-null.
   */
  public FragmentVideoCatalogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewCategory, @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ExoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is inflated detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens here only when attachToParent is true, so a null parent is acceptable only
   * with false.
   */
  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCatalogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerViewCategory;
      RecyclerView recyclerViewCategory = rootView.findViewById(id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Typed as ExoRecyclerView, so a view with this ID of another class throws
      // ClassCastException instead of the missing-view error.
      ExoRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentVideoCatalogBinding((LinearLayout) rootView, recyclerViewCategory, progressBar, emptyView, swipeRefresh, recyclerView);
    }
    // Reached through break with id naming the first absent view. For example, a layout without
    // swipeRefresh reports R.id.swipeRefresh even if recyclerView is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
