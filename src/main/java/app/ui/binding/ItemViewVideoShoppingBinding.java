package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewVideoShoppingBinding {
  private final LinearLayout rootView;

  public final TextView title;
  public final ImageView thumbnail;

  private ItemViewVideoShoppingBinding(LinearLayout rootView, TextView title, ImageView thumbnail) {
    this.rootView = rootView;
    this.title = title;
    this.thumbnail = thumbnail;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewVideoShoppingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_video_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewVideoShoppingBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemViewVideoShoppingBinding((LinearLayout) rootView, title, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
