/*
 * Typed view references for the fragment_agent_chat layout: a video player, texts, image buttons,
 * two Lottie animation views, a list and a chat box under a FrameLayout root. inflate creates the
 * layout, and bind looks up each view by id and throws NullPointerException naming the first one
 * absent. The constructor is private, so inflate and bind are the only ways to get an instance.
 * Unlike the labelled-block style in ActivityChannelHostBinding, each check here throws on the
 * spot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.belrirex.app.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentAgentChatBinding {
  /**
   * Private and exposed only through getRoot, unlike the public root fields of the other bindings
   * shown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView viewItemBtn;

  @NonNull
  public final ImageView cartBtn;

  @NonNull
  public final LottieAnimationView heartView;

  @NonNull
  public final LottieAnimationView likeShadow;

  @NonNull
  public final TextView chatBox;

  private FragmentAgentChatBinding(@NonNull FrameLayout rootView, @NonNull PlayerView playerView, @NonNull TextView countText, @NonNull ImageView shareBtn, @NonNull TextView captionView, @NonNull RecyclerView recyclerView, @NonNull ImageView viewItemBtn, @NonNull ImageView cartBtn, @NonNull LottieAnimationView heartView, @NonNull LottieAnimationView likeShadow, @NonNull TextView chatBox) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.countText = countText;
    this.shareBtn = shareBtn;
    this.captionView = captionView;
    this.recyclerView = recyclerView;
    this.viewItemBtn = viewItemBtn;
    this.cartBtn = cartBtn;
    this.heartView = heartView;
    this.likeShadow = likeShadow;
    this.chatBox = chatBox;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the result is attached nowhere and layout attributes on the layout's root
   * element get no parent to produce layout params from.
   */
  @NonNull
  public static FragmentAgentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only to build layout params; adding the view happens here so
   * bind always sees the layout root. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentAgentChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agent_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the views may be nested at any
   * depth. Checks run in a fixed order starting with playerView, and the first missing view ends
   * the method.
   */
  @NonNull
  public static FragmentAgentChatBinding bind(@NonNull View rootView) {
    PlayerView playerView = rootView.findViewById(R.id.playerView);
    if (playerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.playerView));
    }
    TextView countText = rootView.findViewById(R.id.countText);
    if (countText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.countText));
    }
    ImageView shareBtn = rootView.findViewById(R.id.shareBtn);
    if (shareBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shareBtn));
    }
    TextView captionView = rootView.findViewById(R.id.captionView);
    if (captionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.captionView));
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    ImageView viewItemBtn = rootView.findViewById(R.id.viewItemBtn);
    if (viewItemBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewItemBtn));
    }
    ImageView cartBtn = rootView.findViewById(R.id.cartBtn);
    if (cartBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cartBtn));
    }
    LottieAnimationView heartView = rootView.findViewById(R.id.heartView);
    if (heartView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heartView));
    }
    LottieAnimationView likeShadow = rootView.findViewById(R.id.likeShadow);
    if (likeShadow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.likeShadow));
    }
    TextView chatBox = rootView.findViewById(R.id.chatBox);
    if (chatBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatBox));
    }
    // rootView is cast to FrameLayout only after every lookup passes, so a wrong root type gives
    // ClassCastException, not the missing-view message.
    return new FragmentAgentChatBinding((FrameLayout) rootView, playerView, countText, shareBtn, captionView, recyclerView, viewItemBtn, cartBtn, heartView, likeShadow, chatBox);
  }
}
