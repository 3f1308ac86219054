/*
 * Registers a single child mapper by package name, so lookups the merged mapper cannot answer
 * itself go to the app's generated mapper.
 */
package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} creates by name; the data-binding compiler generates it and
 * databinding-runtime does not ship it. It merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    // The app's mapper, by its package: MergedDataBinderMapper loads <package>.DataBinderMapperImpl on first use.
    addMapper("com.cynovia.loyaltyapp.mauritius");
  }
}
