/*
 * Maps this module's three data-binding layouts to their generated binding classes. A layout
 * resource ID is first translated to a small local constant. That constant then selects the
 * binding class once the root view's tag matches the expected layout tag. Any ID or tag this
 * mapper does not know returns null or 0. collectDependencies lists two more mappers, for the base
 * adapters library and the themelibrary module, which are used alongside this one.
 */
package com.ixrovel.customthemelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.customthemelib.databinding.ActivityThemeBindingImpl;
import com.ixrovel.customthemelib.databinding.RewardedAdDialogBindingImpl;
import com.ixrovel.customthemelib.databinding.ViewItemPremiumThemeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. So 0
   * means the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYTHEME = 1;

  private static final int LAYOUT_REWARDEDADDIALOG = 2;

  private static final int LAYOUT_VIEWITEMPREMIUMTHEME = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_ad_dialog, LAYOUT_REWARDEDADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_premium_theme, LAYOUT_VIEWITEMPREMIUMTHEME);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout ID gives 0 here, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must match the expected tag exactly, for example
      // layout/activity_theme_0 for activity_theme. A null tag throws RuntimeException, and any
      // other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTHEME: {
          if ("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDEDADDIALOG: {
          if ("layout/rewarded_ad_dialog_0".equals(tag)) {
            return new RewardedAdDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rewarded_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMPREMIUMTHEME: {
          if ("layout/view_item_premium_theme_0".equals(tag)) {
            return new ViewItemPremiumThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_premium_theme is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // In this multi-root variant, a null or empty array returns null and only the first view's tag
    // is checked. The switch has no cases, so a known layout with a tag still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, the no-layout value. For example,
    // layout/rewarded_ad_dialog_0 returns R.layout.rewarded_ad_dialog.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Binding variable IDs: 0 is _all and 1 is themeList.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "themeList");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder, mapping a root-view tag to its layout
     * resource ID.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_theme_0", R.layout.activity_theme);
      sKeys.put("layout/rewarded_ad_dialog_0", R.layout.rewarded_ad_dialog);
      sKeys.put("layout/view_item_premium_theme_0", R.layout.view_item_premium_theme);
    }
  }
}
