package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app module's mapper, which brings in every other module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.zenmetro.thealthcare.DataBinderMapperImpl());
  }
}
