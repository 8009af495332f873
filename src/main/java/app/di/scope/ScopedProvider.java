/*
 * Lazily creates a value from a wrapped provider on the first get call, caches it, and returns the
 * cached reference on every later call from any thread.
 */
package app.di.scope;

public final class ScopedProvider implements javax.inject.Provider {
  public static final Object UNSET = new Object();

  public volatile javax.inject.Provider provider;
  /**
   * UNSET, rather than null, marks the empty state, so a provider that returns null still counts
   * as created and is not called again.
   */
  public volatile Object value = UNSET;

  public ScopedProvider(javax.inject.Provider provider) {
    this.provider = provider;
  }

  // Creates the value once with double-checked locking, then drops the provider.
  @Override
  public Object get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = provider.get();
          // Passes value as read after provider.get returns. A recursive get on this thread can
          // re-enter the lock and store a different object during that call, which makes this
          // throw. If provider.get itself throws, value stays UNSET and the provider is kept, so
          // the next get tries again.
          checkReentrantResult(value, result);
          value = result;
          provider = null;
        }
      }
    }
    return result;
  }

  public static Object checkReentrantResult(Object previous, Object result) {
    if (previous != UNSET && previous != result) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + previous + " & " + result + ". This is likely due to a "
          + "circular dependency.");
    }
    return result;
  }
}
