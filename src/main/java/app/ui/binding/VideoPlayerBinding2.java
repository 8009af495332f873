/*
 * Holds the views of a video item as public final fields set from the constructor: an ExoPlayer
 * PlayerView, a cover image, a thumbnail, and title, subtitle, duration and view count texts.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding2 {
  public final ImageView coverImage;

  public final TextView durationText;

  public final PlayerView playerView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleText;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView viewCountText;

  public VideoPlayerBinding2(ConstraintLayout rootView, ImageView thumbnail,
      TextView titleText, TextView subtitleText, PlayerView playerView,
      Space space, TextView duration, ImageView coverImage,
      TextView viewCountText) {
    this.rootLayout = rootView;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.playerView = playerView;
    // durationText is filled from the parameter named duration.
    this.durationText = duration;
    this.coverImage = coverImage;
    this.viewCountText = viewCountText;
  }
}
