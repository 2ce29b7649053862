package androidx.databinding;

/**
 * The mapper the binding compiler generates in an Android build, written out here as there is no
 * compiler: DataBindingUtil of the data-binding runtime finds the app's mapper through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pribenex.tank.DataBinderMapperImpl());
  }
}
