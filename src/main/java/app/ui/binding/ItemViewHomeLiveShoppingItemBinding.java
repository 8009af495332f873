/*
 * Inflates a live shopping tile for the home page and binds its title, status, view count and
 * cover image, with the root kept private behind getRoot. inflate always delegates to bind, which
 * throws a NullPointerException naming the first of the four ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.belrirex.app.android.R;

public final class ItemViewHomeLiveShoppingItemBinding {
  private final LinearLayout rootView;

  public final TextView titleTV;
  public final TextView liveStatus;
  public final TextView viewCount;
  public final ImageView coverPhoto;

  private ItemViewHomeLiveShoppingItemBinding(LinearLayout rootView, TextView titleTV, TextView liveStatus, TextView viewCount, ImageView coverPhoto) {
    this.rootView = rootView;
    this.titleTV = titleTV;
    this.liveStatus = liveStatus;
    this.viewCount = viewCount;
    this.coverPhoto = coverPhoto;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewHomeLiveShoppingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only sizes the root's layout params here; attaching is done by the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_home_live_shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewHomeLiveShoppingItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run titleTV, liveStatus, viewCount, coverPhoto. If liveStatus is missing, the
    // message names liveStatus and the last two are never searched.
    missingId: {
      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      TextView liveStatus = rootView.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.coverPhoto;
      ImageView coverPhoto = rootView.findViewById(id);
      if (coverPhoto == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not the missing-view
      // error.
      return new ItemViewHomeLiveShoppingItemBinding((LinearLayout) rootView, titleTV, liveStatus, viewCount, coverPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
