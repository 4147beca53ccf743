package androidx.databinding;

/** Entry point that DataBindingUtil loads; it hands every layout to the module's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renbevia.sportsbooklightmodule.DataBinderMapperImpl());
  }
}
