/*
 * Collects the views of a screen with a Chronometer count, timer text, a thumbnail, status text, a
 * loading bar, a list and footer text into public final fields. The constructor assigns arguments
 * to fields and does no lookup or null check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LiveTimerBinding {
  /**
   * A Chronometer rather than a TextView, so once started it updates its own elapsed-time text.
   */
  public final Chronometer countText;

  public final TextView footerText;

  public final RecyclerView listView;

  public final ProgressBar loadingBar;

  public final ConstraintLayout rootLayout;

  public final TextView statusText;

  public final ImageView thumbnail;

  public final TextView timer;

  public final ConstraintLayout infoLayout;

  public LiveTimerBinding(ConstraintLayout rootLayout, TextView timer,
      ImageView iconImage, Chronometer countText,
      ImageView thumbnail, TextView statusText,
      ConstraintLayout infoLayout, ProgressBar loadingBar,
      RecyclerView listView, TextView footerText,
      View footerLayout, View headerLayout) {
    this.rootLayout = rootLayout;
    this.timer = timer;
    this.countText = countText;
    this.thumbnail = thumbnail;
    this.statusText = statusText;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.listView = listView;
    this.footerText = footerText;
  }
}
