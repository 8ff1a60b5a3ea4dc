package androidx.databinding;

/**
 * Generated-style app mapper, instantiated by DataBindingUtil.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mivavik.club.DataBinderMapperImpl());
  }
}
