package app.di.scope;

public final class InstanceProvider implements z.a.a {
  public final Object value;

  public InstanceProvider(Object value) {
    this.value = value;
  }

  @Override
  public Object get() {
    return value;
  }
}
