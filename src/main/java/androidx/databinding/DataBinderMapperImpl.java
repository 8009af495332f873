package androidx.databinding;

// The merged mapper the data binding compiler writes for the app; DataBindingUtil loads it by this name.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrirex.app.android.DataBinderMapperImpl());
  }
}
