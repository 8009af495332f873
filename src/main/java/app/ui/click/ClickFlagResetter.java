package app.ui.click;

/**
 * Re-enables clicks for every {@link DebouncedClickListener}.
 */
public final class ClickFlagResetter implements Runnable {
  /**
   * Holds no state, so every listener posts this same shared instance.
   */
  public static final ClickFlagResetter INSTANCE = new ClickFlagResetter();

  @Override public final void run() {
    DebouncedClickListener.clickEnabled = true;
  }
}
