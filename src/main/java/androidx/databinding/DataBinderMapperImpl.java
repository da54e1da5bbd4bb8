package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil asks: the app's mapper, which brings in the live, widget
 * and logger mappers and the base adapters mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welmenex.androidapp.DataBinderMapperImpl());
  }
}
