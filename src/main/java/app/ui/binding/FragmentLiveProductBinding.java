/*
 * Binds the live product panel: an info LinearLayout, a close button and a product RecyclerView
 * under a LinearLayout root. There is only the three-argument inflate, which builds
 * R.layout.fragment_live_product and passes the tree to bind for checking.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;

public final class FragmentLiveProductBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentLiveProductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout, @NonNull ImageView closeBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.closeBtn = closeBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLiveProductBinding((LinearLayout) rootView, infoLayout, closeBtn, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
