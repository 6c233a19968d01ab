/*
 * Maps layout resource ids and root-view tags to binding objects for five layouts. getDataBinder
 * turns a resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view's tag names that same layout before it builds the matching binding class.
 * getLayoutId works the other way, turning a tag string into a resource id through
 * InnerLayoutIdLookup. convertBrIdToString names bindable property ids through InnerBrLookup.
 * collectDependencies lists six mappers from other packages.
 */
package ralsalix.loremar.lmvideodownloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.databinding.DownloadBottomSheetLayoutBindingImpl;
import ralsalix.loremar.lmvideodownloader.databinding.FragmentHistoryBindingImpl;
import ralsalix.loremar.lmvideodownloader.databinding.LoadActivityBindingImpl;
import ralsalix.loremar.lmvideodownloader.databinding.ScriptTypeHelperBindingImpl;
import ralsalix.loremar.lmvideodownloader.databinding.VideoModelItemApiBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these five.
   */
  private static final int LAYOUT_DOWNLOADBOTTOMSHEETLAYOUT = 1;

  private static final int LAYOUT_FRAGMENTHISTORY = 2;

  private static final int LAYOUT_LOADACTIVITY = 3;

  private static final int LAYOUT_SCRIPTTYPEHELPER = 4;

  private static final int LAYOUT_VIDEOMODELITEMAPI = 5;

  /**
   * Keyed by R.layout resource id and valued by the index constants above. The static block below
   * fills it once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_bottom_sheet_layout, LAYOUT_DOWNLOADBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_activity, LAYOUT_LOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.script_type_helper, LAYOUT_SCRIPTTYPEHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_model_item_api, LAYOUT_VIDEOMODELITEMAPI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, so this block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view bound here carries a tag such as layout/load_activity_0. A missing tag throws
      // instead of yielding null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADBOTTOMSHEETLAYOUT: {
          // A tag that disagrees with the layout found by id throws. A view therefore never gets a
          // binding of another layout's class.
          if ("layout/download_bottom_sheet_layout_0".equals(tag)) {
            return new DownloadBottomSheetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADACTIVITY: {
          if ("layout/load_activity_0".equals(tag)) {
            return new LoadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCRIPTTYPEHELPER: {
          if ("layout/script_type_helper_0".equals(tag)) {
            return new ScriptTypeHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for script_type_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOMODELITEMAPI: {
          if ("layout/video_model_item_api_0".equals(tag)) {
            return new VideoModelItemApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_model_item_api is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the lookup. Every known id either returns a binding or throws
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Overload for roots made of several views. A null or empty array returns null before any
    // lookup, and the tag is read from the first view only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No branch here builds a binding. A known layout only has its tag checked and then gets null,
    // and an unknown id gets null as well.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0. For example, layout/fragment_history_0 gives
    // R.layout.fragment_history, and any other string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below. Each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.common_player.DataBinderMapperImpl());
    result.add(new com.velvodor.fenster.DataBinderMapperImpl());
    result.add(new com.ixrovel.customthemelib.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Bindable property ids mapped to their names, with 0 mapped to _all.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bookmarkViewModel");
      sKeys.put(2, "playList_viewModel");
      sKeys.put(3, "themeList");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Its keys are the five tag strings that
   * getDataBinder accepts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/download_bottom_sheet_layout_0", R.layout.download_bottom_sheet_layout);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/load_activity_0", R.layout.load_activity);
      sKeys.put("layout/script_type_helper_0", R.layout.script_type_helper);
      sKeys.put("layout/video_model_item_api_0", R.layout.video_model_item_api);
    }
  }
}
