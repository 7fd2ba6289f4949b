package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it hands every layout on to the app's own mapper
 * (which in turn adds the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.drarotix.dealer.DataBinderMapperImpl());
  }
}
