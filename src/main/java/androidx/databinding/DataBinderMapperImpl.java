/*
 * Merges the app module's own binding mapper into the mapper that data binding looks up.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrovel.music.videoplayer.DataBinderMapperImpl());
  }
}
