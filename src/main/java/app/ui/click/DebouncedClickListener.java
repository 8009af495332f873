package app.ui.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
  /**
   * Static, so one accepted click blocks every debounced listener in the app until it is reset.
   */
  public static boolean clickEnabled = true;

  @Override
  public final void onClick(View v) {
    if (clickEnabled) {
      clickEnabled = false;
      // Clicks stay disabled until the posted task runs on the view's message queue.
      v.post(ClickFlagResetter.INSTANCE);
      onDebouncedClick(v);
    }
  }

  public abstract void onDebouncedClick(View v);
}
