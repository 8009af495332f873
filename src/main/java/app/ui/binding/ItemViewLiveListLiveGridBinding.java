/*
 * Inflates a live list grid cell and binds a video player view, cover image, channel logo and
 * name, title, status and view count. bind looks the seven ids up in a fixed order and throws a
 * NullPointerException naming the first absent one, so each binding it returns carries all seven
 * views. The no-parent inflate overload runs the same path with attaching turned off.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belrirex.app.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ItemViewLiveListLiveGridBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView liveStatus;

  @NonNull
  public final TextView viewCount;

  public ItemViewLiveListLiveGridBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView, @NonNull ImageView videoCover, @NonNull ImageView channelLogo, @NonNull TextView channelName, @NonNull TextView title, @NonNull TextView liveStatus, @NonNull TextView viewCount) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoCover = videoCover;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.title = title;
    this.liveStatus = liveStatus;
    this.viewCount = viewCount;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLiveListLiveGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attach, since attachToParent is
    // passed as false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveListLiveGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the following addView is the sole attach step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_live_list_live_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveListLiveGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if playerView, videoCover and channelLogo are found but channelName is not, id
    // is R.id.channelName at the break, the message names it, and title, liveStatus and viewCount
    // are never searched.
    missingId: {
      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // The cast means a root that is not a ConstraintLayout throws ClassCastException rather than
      // the named-id error.
      return new ItemViewLiveListLiveGridBinding((ConstraintLayout) rootView, playerView, videoCover, channelLogo, channelName, title, liveStatus, viewCount);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
