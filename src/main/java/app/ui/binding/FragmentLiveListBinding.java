/*
 * Holds the live list screen's views: a back button, toolbar title, tab strip, progress bar,
 * empty-state text and a LiveExoRecyclerView, under a LinearLayout root kept private behind
 * getRoot. Both inflate overloads build R.layout.fragment_live_list and funnel into bind. bind
 * looks up the six children in order and returns an instance only when all are present; otherwise
 * it throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.belrirex.app.android.R;
import com.belrirex.app.android.ui.video_shopping.player.LiveExoRecyclerView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLiveListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LiveExoRecyclerView recyclerView;

  public FragmentLiveListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull TextView toolbarTitle, @NonNull TabLayout tabLayout, @NonNull ProgressBar progressBar, @NonNull TextView emptyView, @NonNull LiveExoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.toolbarTitle = toolbarTitle;
    this.tabLayout = tabLayout;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must then
   * be non-null.
   */
  @NonNull
  public static FragmentLiveListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      id = R.id.recyclerView;
      // The lookup is typed as LiveExoRecyclerView, so a view with this ID of another class throws
      // ClassCastException here instead of the missing-view error.
      LiveExoRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLiveListBinding((LinearLayout) rootView, backBtn, toolbarTitle, tabLayout, progressBar, emptyView, recyclerView);
    }
    // Reached only through break. For example, if tabLayout is absent, id still equals
    // R.id.tabLayout, and progressBar onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
