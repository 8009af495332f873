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

public final class ItemViewVideoShoppingPlayerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView dealPrice;

  @NonNull
  public final TextView regularPrice;

  @NonNull
  public final TextView dealSellText;

  public ItemViewVideoShoppingPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView, @NonNull ImageView videoCover, @NonNull ImageView playIcon, @NonNull TextView tag, @NonNull ImageView channelLogo, @NonNull TextView title, @NonNull TextView viewCount, @NonNull TextView dealPrice, @NonNull TextView regularPrice, @NonNull TextView dealSellText) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.videoCover = videoCover;
    this.playIcon = playIcon;
    this.tag = tag;
    this.channelLogo = channelLogo;
    this.title = title;
    this.viewCount = viewCount;
    this.dealPrice = dealPrice;
    this.regularPrice = regularPrice;
    this.dealSellText = dealSellText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoShoppingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoShoppingPlayerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_video_shopping_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoShoppingPlayerBinding bind(@NonNull View rootView) {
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

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.channelLogo;
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewCount;
      TextView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.dealPrice;
      TextView dealPrice = rootView.findViewById(id);
      if (dealPrice == null) {
        break missingId;
      }

      id = R.id.regularPrice;
      TextView regularPrice = rootView.findViewById(id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.dealSellText;
      TextView dealSellText = rootView.findViewById(id);
      if (dealSellText == null) {
        break missingId;
      }

      return new ItemViewVideoShoppingPlayerBinding((ConstraintLayout) rootView, playerView, videoCover, playIcon, tag, channelLogo, title, viewCount, dealPrice, regularPrice, dealSellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
