package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, which data binding's compiler generates into each app
 * (the library's jar leaves it out): it hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new me.melnedor.base.DataBinderMapperImpl());
    }
}
