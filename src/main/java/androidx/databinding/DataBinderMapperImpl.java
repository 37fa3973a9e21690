package androidx.databinding;

/**
 * Normally generated into the app by the data-binding annotation processor.
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()},
 * so this exact class name (package-private no-arg constructor is enough) must exist in the app.
 * It registers the app's own mapper; the app mapper's collectDependencies() brings in
 * androidx.databinding.library.baseAdapters.DataBinderMapperImpl (databinding-adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough because DataBindingUtil is in this same package.
   */
  DataBinderMapperImpl() {
    addMapper(new com.tellavex.funnysound.ringtone.DataBinderMapperImpl());
  }
}
