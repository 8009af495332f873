/*
 * Wraps an already built object as a provider whose get returns that same reference on every call.
 */
package app.di.scope;

public final class InstanceProvider implements javax.inject.Provider {
  public final Object value;

  public InstanceProvider(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }
}
