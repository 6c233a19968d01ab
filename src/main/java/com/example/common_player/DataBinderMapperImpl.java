/*
 * Turns inflated views into binding objects for thirteen layouts. A resource layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 13. getDataBinder
 * switches on that constant and checks the root view's tag against the one accepted
 * "layout/<name>_0" string before it builds the binding. getLayoutId maps such a tag string back
 * to the resource id, and convertBrIdToString names binding-variable ids 0 to 4.
 */
package com.example.common_player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.common_player.databinding.BrightnessDialogCommonBindingImpl;
import com.example.common_player.databinding.CommonPlayerActivityBindingImpl;
import com.example.common_player.databinding.CustomMediaControllerBindingImpl;
import com.example.common_player.databinding.FragmentTutorialBindingImpl;
import com.example.common_player.databinding.JcVolumeDialogCommonBindingImpl;
import com.example.common_player.databinding.LayoutBookmarkOptionBindingImpl;
import com.example.common_player.databinding.PlaylistSheetBindingImpl;
import com.example.common_player.databinding.ProgressDialogCommonBindingImpl;
import com.example.common_player.databinding.ResizeTextDialogCommonBindingImpl;
import com.example.common_player.databinding.SleepDialogCommonBindingImpl;
import com.example.common_player.databinding.SubtitleCustomizeLayoutCommonBindingImpl;
import com.example.common_player.databinding.TutorialPage2BindingImpl;
import com.example.common_player.databinding.TutorialPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 13 with no gaps. They must stay positive, because getDataBinder treats
   * 0, the SparseIntArray default for an unknown key, as "not found".
   */
  private static final int LAYOUT_BRIGHTNESSDIALOGCOMMON = 1;

  private static final int LAYOUT_COMMONPLAYERACTIVITY = 2;

  private static final int LAYOUT_CUSTOMMEDIACONTROLLER = 3;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 4;

  private static final int LAYOUT_JCVOLUMEDIALOGCOMMON = 5;

  private static final int LAYOUT_LAYOUTBOOKMARKOPTION = 6;

  private static final int LAYOUT_PLAYLISTSHEET = 7;

  private static final int LAYOUT_PROGRESSDIALOGCOMMON = 8;

  private static final int LAYOUT_RESIZETEXTDIALOGCOMMON = 9;

  private static final int LAYOUT_SLEEPDIALOGCOMMON = 10;

  private static final int LAYOUT_SUBTITLECUSTOMIZELAYOUTCOMMON = 11;

  private static final int LAYOUT_TUTORIALPAGE = 12;

  private static final int LAYOUT_TUTORIALPAGE2 = 13;

  /**
   * Keyed by resource layout id, with the local constants above as values. Only the static block
   * below writes to it, filling all 13 entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Adding a layout needs an entry here, a constant, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Otherwise the tag is rejected or the binding is never built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.brightness_dialog_common, LAYOUT_BRIGHTNESSDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.common_player_activity, LAYOUT_COMMONPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.custom_media_controller, LAYOUT_CUSTOMMEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.jc_volume_dialog_common, LAYOUT_JCVOLUMEDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.layout_bookmark_option, LAYOUT_LAYOUTBOOKMARKOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.playlist_sheet, LAYOUT_PLAYLISTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.progress_dialog_common, LAYOUT_PROGRESSDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.resize_text_dialog_common, LAYOUT_RESIZETEXTDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.sleep_dialog_common, LAYOUT_SLEEPDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.subtitle_customize_layout_common, LAYOUT_SUBTITLECUSTOMIZELAYOUTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.tutorial_page, LAYOUT_TUTORIALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.common_player.R.layout.tutorial_page_2, LAYOUT_TUTORIALPAGE2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId missing from the table yields 0, the check below fails, and the method
    // returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag is an
      // error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, ending in _0. Any other tag, such as another layout's
      // tag, throws IllegalArgumentException naming the expected layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_BRIGHTNESSDIALOGCOMMON: {
          // equals is called on the literal, so a tag that is not a String just fails the match
          // and reaches the throw below.
          if ("layout/brightness_dialog_common_0".equals(tag)) {
            return new BrightnessDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brightness_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPLAYERACTIVITY: {
          if ("layout/common_player_activity_0".equals(tag)) {
            return new CommonPlayerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMMEDIACONTROLLER: {
          if ("layout/custom_media_controller_0".equals(tag)) {
            return new CustomMediaControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_media_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_JCVOLUMEDIALOGCOMMON: {
          if ("layout/jc_volume_dialog_common_0".equals(tag)) {
            return new JcVolumeDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jc_volume_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKMARKOPTION: {
          if ("layout/layout_bookmark_option_0".equals(tag)) {
            return new LayoutBookmarkOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bookmark_option is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYLISTSHEET: {
          if ("layout/playlist_sheet_0".equals(tag)) {
            return new PlaylistSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for playlist_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGCOMMON: {
          if ("layout/progress_dialog_common_0".equals(tag)) {
            return new ProgressDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_RESIZETEXTDIALOGCOMMON: {
          if ("layout/resize_text_dialog_common_0".equals(tag)) {
            return new ResizeTextDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resize_text_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_SLEEPDIALOGCOMMON: {
          if ("layout/sleep_dialog_common_0".equals(tag)) {
            return new SleepDialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sleep_dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBTITLECUSTOMIZELAYOUTCOMMON: {
          if ("layout/subtitle_customize_layout_common_0".equals(tag)) {
            return new SubtitleCustomizeLayoutCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subtitle_customize_layout_common is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALPAGE: {
          if ("layout/tutorial_page_0".equals(tag)) {
            return new TutorialPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_page is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALPAGE2: {
          if ("layout/tutorial_page_2_0".equals(tag)) {
            return new TutorialPage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_page_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, because every known case either returns a binding or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returning early on null or empty keeps the views[0] access below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For known layouts only the first view's tag is checked. No case builds a binding from
    // several root views, so the result is null even when that tag is present.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same value as a tag that is not recognized.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/playlist_sheet_0" gives R.layout.playlist_sheet, while
    // "layout/playlist_sheet_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 return their names; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list and all five mapper instances are created anew on each call, in the order added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper of the com.example.base package, whose own tables are empty.
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.velvodor.fenster.DataBinderMapperImpl());
    result.add(new com.ixrovel.customthemelib.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all"; indices 1 to 4 hold the binding-variable names in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bookmarkViewModel");
      sKeys.put(2, "playList_viewModel");
      sKeys.put(3, "themeList");
      sKeys.put(4, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each of the 13 tag strings that getDataBinder accepts maps back to the same layout resource
     * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/brightness_dialog_common_0", com.example.common_player.R.layout.brightness_dialog_common);
      sKeys.put("layout/common_player_activity_0", com.example.common_player.R.layout.common_player_activity);
      sKeys.put("layout/custom_media_controller_0", com.example.common_player.R.layout.custom_media_controller);
      sKeys.put("layout/fragment_tutorial_0", com.example.common_player.R.layout.fragment_tutorial);
      sKeys.put("layout/jc_volume_dialog_common_0", com.example.common_player.R.layout.jc_volume_dialog_common);
      sKeys.put("layout/layout_bookmark_option_0", com.example.common_player.R.layout.layout_bookmark_option);
      sKeys.put("layout/playlist_sheet_0", com.example.common_player.R.layout.playlist_sheet);
      sKeys.put("layout/progress_dialog_common_0", com.example.common_player.R.layout.progress_dialog_common);
      sKeys.put("layout/resize_text_dialog_common_0", com.example.common_player.R.layout.resize_text_dialog_common);
      sKeys.put("layout/sleep_dialog_common_0", com.example.common_player.R.layout.sleep_dialog_common);
      sKeys.put("layout/subtitle_customize_layout_common_0", com.example.common_player.R.layout.subtitle_customize_layout_common);
      sKeys.put("layout/tutorial_page_0", com.example.common_player.R.layout.tutorial_page);
      sKeys.put("layout/tutorial_page_2_0", com.example.common_player.R.layout.tutorial_page_2);
    }
  }
}
