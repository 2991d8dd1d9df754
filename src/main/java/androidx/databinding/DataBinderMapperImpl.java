/*
 * Its constructor registers the app.binding mapper, so every layout lookup made through this class
 * is answered by that mapper.
 */
package androidx.databinding;

/**
 * DataBindingUtil loads this class by name; it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.DataBinderMapperImpl());
    }
}
