/*
 * Inflates an upcoming live entry and binds its logo, channel name, schedule, status, reminder
 * icon, title and cover. inflate performs the seven lookups itself right after inflating, and the
 * first absent id ends in a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrirex.app.android.R;

public final class ItemViewLiveListUpcomingBinding {
  /**
   * Receives the constructor's rootView argument, which inflate supplies as the inflated root cast
   * to ConstraintLayout.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView channelLogo;

  public final TextView channelName;

  public final TextView liveSchedule;

  public final TextView liveStatus;

  public final ImageView reminder;

  public final TextView title;

  public final ImageView videoCover;

  public ItemViewLiveListUpcomingBinding(ConstraintLayout rootView, ImageView channelLogo,
      TextView channelName, TextView liveSchedule, TextView liveStatus,
      ImageView reminder, TextView title, ImageView videoCover) {
    this.rootLayout = rootView;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.liveSchedule = liveSchedule;
    this.liveStatus = liveStatus;
    this.reminder = reminder;
    this.title = title;
    this.videoCover = videoCover;
  }

  public static ItemViewLiveListUpcomingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only gives the root suitable layout params; attaching is handled by the branch below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_live_list_upcoming, parent, false);
    if (attachToParent) {
      // Attaching happens before the lookups, so when a required view is missing the exception is
      // thrown after the row has already been added to parent.
      parent.addView(root);
    }
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If channelLogo and channelName are found but liveSchedule is not, id is R.id.liveSchedule at
    // the break, and the message names it.
    missingId: {
      id = R.id.channelLogo;
      ImageView channelLogo = root.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = root.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.liveSchedule;
      TextView liveSchedule = root.findViewById(id);
      if (liveSchedule == null) {
        break missingId;
      }

      id = R.id.liveStatus;
      TextView liveStatus = root.findViewById(id);
      if (liveStatus == null) {
        break missingId;
      }

      id = R.id.reminder;
      ImageView reminder = root.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = root.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = root.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemViewLiveListUpcomingBinding((ConstraintLayout) root, channelLogo,
          channelName, liveSchedule, liveStatus, reminder, title, videoCover);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
