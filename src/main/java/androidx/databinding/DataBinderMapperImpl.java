package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: the app's own mapper and, through it, the
 * mappers it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talberen.game2048.DataBinderMapperImpl());
    }
}
