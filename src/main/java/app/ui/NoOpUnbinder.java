package app.ui;

import butterknife.Unbinder;

/** An [Unbinder] which does nothing when [unbind] is called. */
public final class NoOpUnbinder implements Unbinder {
  /**
   * Stateless, so one shared instance serves every caller.
   */
  public static final NoOpUnbinder INSTANCE = new NoOpUnbinder();

  @Override public void unbind() {
  }
}
