/*
 * Collects the twenty child views of the video player screen behind a ConstraintLayout root
 * exposed through getRoot. They cover playback surfaces, channel details, like, comment and share
 * controls, playback navigation buttons and a RecyclerView. Both inflate overloads build
 * R.layout.fragment_video and pass the tree to bind. bind looks up each child in a fixed order and
 * returns a populated, immutable instance only when every one exists; otherwise it throws naming
 * the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.belrirex.app.android.R;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentVideoBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the tree's top view, cast to
   * ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final LottieAnimationView likeVideo;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView categoryBtn;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final LinearLayout playBackOptionLayout;

  @NonNull
  public final ImageView replayVideoBtn;

  @NonNull
  public final ImageView nextVideoBtn;

  @NonNull
  public final ImageView previousVideoBtn;

  @NonNull
  public final ImageView dealViewBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores each argument into the field of the same name with no checks. The order of the
   * twenty-one parameters must match the call in bind, since many share a type and a swap would
   * still compile.
   */
  public FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView, @NonNull ImageView videoCover, @NonNull Toolbar toolbar, @NonNull ImageView backBtn, @NonNull ImageView channelLogo, @NonNull TextView channelName, @NonNull TextView viewCount, @NonNull LottieAnimationView likeVideo, @NonNull TextView favCount, @NonNull ImageView commentBtn, @NonNull TextView commentCount, @NonNull ImageView shareBtn, @NonNull ImageView categoryBtn, @NonNull PlayerControlView playerControlView, @NonNull LinearLayout playBackOptionLayout, @NonNull ImageView replayVideoBtn, @NonNull ImageView nextVideoBtn, @NonNull ImageView previousVideoBtn, @NonNull ImageView dealViewBtn, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoCover = videoCover;
    this.toolbar = toolbar;
    this.backBtn = backBtn;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.viewCount = viewCount;
    this.likeVideo = likeVideo;
    this.favCount = favCount;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.shareBtn = shareBtn;
    this.categoryBtn = categoryBtn;
    this.playerControlView = playerControlView;
    this.playBackOptionLayout = playBackOptionLayout;
    this.replayVideoBtn = replayVideoBtn;
    this.nextVideoBtn = nextVideoBtn;
    this.previousVideoBtn = previousVideoBtn;
    this.dealViewBtn = dealViewBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation. The root is added to it afterwards
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the twenty IDs from playerView to recyclerView. Each miss breaks out of the labeled
   * block at once, so only the first absent view is reported and the rest go unchecked.
   */
  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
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

      id = R.id.viewCount;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.likeVideo;
      // A view with ID likeVideo of a class other than LottieAnimationView throws
      // ClassCastException here, not the missing-view error.
      LottieAnimationView likeVideo = rootView.findViewById(id);
      if (likeVideo == null) {
        break missingId;
      }

      id = R.id.favCount;
      TextView favCount = rootView.findViewById(id);
      if (favCount == null) {
        break missingId;
      }

      id = R.id.commentBtn;
      ImageView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.categoryBtn;
      ImageView categoryBtn = rootView.findViewById(id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      // Looked up by its own ID as a standalone PlayerControlView rather than taken from
      // playerView.
      PlayerControlView playerControlView = rootView.findViewById(id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.playBackOptionLayout;
      LinearLayout playBackOptionLayout = rootView.findViewById(id);
      if (playBackOptionLayout == null) {
        break missingId;
      }

      id = R.id.replayVideoBtn;
      ImageView replayVideoBtn = rootView.findViewById(id);
      if (replayVideoBtn == null) {
        break missingId;
      }

      id = R.id.nextVideoBtn;
      ImageView nextVideoBtn = rootView.findViewById(id);
      if (nextVideoBtn == null) {
        break missingId;
      }

      id = R.id.previousVideoBtn;
      ImageView previousVideoBtn = rootView.findViewById(id);
      if (previousVideoBtn == null) {
        break missingId;
      }

      id = R.id.dealViewBtn;
      ImageView dealViewBtn = rootView.findViewById(id);
      if (dealViewBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position. For example, replayVideoBtn,
      // nextVideoBtn and previousVideoBtn are all ImageViews, so swapping two would bind the wrong
      // buttons without any error.
      return new FragmentVideoBinding((ConstraintLayout) rootView, playerView, videoCover, toolbar, backBtn, channelLogo, channelName, viewCount, likeVideo, favCount, commentBtn, commentCount, shareBtn, categoryBtn, playerControlView, playBackOptionLayout, replayVideoBtn, nextVideoBtn, previousVideoBtn, dealViewBtn, recyclerView);
    }
    // Only reached through break. For example, if shareBtn is missing, every view from playerView
    // to commentCount was found, id is R.id.shareBtn, and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
