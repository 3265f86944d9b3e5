package androidx.databinding;

/**
 * The app's mapper, as the data binding compiler would generate it: it merges the library's
 * mapper, which brings its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.base.library.DataBinderMapperImpl());
    }
}
