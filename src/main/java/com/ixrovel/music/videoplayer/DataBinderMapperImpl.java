/*
 * Resolves data binding for this module's seven layouts. getDataBinder turns a layout resource id
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names
 * that same layout, and constructs the matching generated binding class. getLayoutId does the
 * reverse lookup from tag to resource id, convertBrIdToString maps binding property ids to names,
 * and collectDependencies lists the mappers of other modules so their layouts can be resolved too.
 * Adding a layout needs a new code, an entry in both lookup tables and a case in the switch.
 */
package com.ixrovel.music.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.music.videoplayer.databinding.FragmentDefaultProfileBindingImpl;
import com.ixrovel.music.videoplayer.databinding.HiderOptionScrBindingImpl;
import com.ixrovel.music.videoplayer.databinding.HiderPasswordAuthenticationSceenBindingImpl;
import com.ixrovel.music.videoplayer.databinding.HiderRecoveryScreenBindingImpl;
import com.ixrovel.music.videoplayer.databinding.LtoScreenBindingImpl;
import com.ixrovel.music.videoplayer.databinding.LtoScreenNewBindingImpl;
import com.ixrovel.music.videoplayer.databinding.SecurityQuestuinFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0 can
   * only mean a layout that is not one of these seven.
   */
  private static final int LAYOUT_FRAGMENTDEFAULTPROFILE = 1;

  private static final int LAYOUT_HIDEROPTIONSCR = 2;

  private static final int LAYOUT_HIDERPASSWORDAUTHENTICATIONSCEEN = 3;

  private static final int LAYOUT_HIDERRECOVERYSCREEN = 4;

  private static final int LAYOUT_LTOSCREEN = 5;

  private static final int LAYOUT_LTOSCREENNEW = 6;

  private static final int LAYOUT_SECURITYQUESTUINFRAGMENT = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_profile, LAYOUT_FRAGMENTDEFAULTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hider_option_scr, LAYOUT_HIDEROPTIONSCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hider_password_authentication_sceen, LAYOUT_HIDERPASSWORDAUTHENTICATIONSCEEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hider_recovery_screen, LAYOUT_HIDERRECOVERYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lto_screen, LAYOUT_LTOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lto_screen_new, LAYOUT_LTOSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security_questuin_fragment, LAYOUT_SECURITYQUESTUINFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.base.DataBinderMapperImpl());
    result.add(new com.example.common_player.DataBinderMapperImpl());
    result.add(new com.velvodor.fenster.DataBinderMapperImpl());
    result.add(new com.ixrovel.customthemelib.DataBinderMapperImpl());
    result.add(new com.ixrovel.themelibrary.DataBinderMapperImpl());
    result.add(new ralsalix.loremar.lmvideodownloader.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.lto_screen gives 5 and reaches the lto_screen case; an id from another
    // module gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here expects a tag on its root view, so an untagged view is an error
      // rather than an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEFAULTPROFILE: {
          // The tag must be this exact string ending in _0; a tag from a different layout or with
          // another suffix throws instead of falling back to null.
          if("layout/fragment_default_profile_0".equals(tag)) {
            return new FragmentDefaultProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_default_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_HIDEROPTIONSCR: {
          if("layout/hider_option_scr_0".equals(tag)) {
            return new HiderOptionScrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hider_option_scr is invalid. Received: " + tag);
        }
        case  LAYOUT_HIDERPASSWORDAUTHENTICATIONSCEEN: {
          if("layout/hider_password_authentication_sceen_0".equals(tag)) {
            return new HiderPasswordAuthenticationSceenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hider_password_authentication_sceen is invalid. Received: " + tag);
        }
        case  LAYOUT_HIDERRECOVERYSCREEN: {
          if("layout/hider_recovery_screen_0".equals(tag)) {
            return new HiderRecoveryScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hider_recovery_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LTOSCREEN: {
          if("layout/lto_screen_0".equals(tag)) {
            return new LtoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lto_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LTOSCREENNEW: {
          if("layout/lto_screen_new_0".equals(tag)) {
            return new LtoScreenNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lto_screen_new is invalid. Received: " + tag);
        }
        case  LAYOUT_SECURITYQUESTUINFRAGMENT: {
          if("layout/security_questuin_fragment_0".equals(tag)) {
            return new SecurityQuestuinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for security_questuin_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked and no case builds a binding here, so this returns null
    // for every tagged input and throws only when that tag is missing.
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
    // A null tag, or one not in InnerLayoutIdLookup, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in brNames, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is _all; the rest are the binding property names in id order.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(5);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "bookmarkViewModel");
      brNames.put(2, "playList_viewModel");
      brNames.put(3, "themeList");
      brNames.put(4, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP but keyed by tag; the two tables must stay
     * in step.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(7);

    static {
      layoutIds.put("layout/fragment_default_profile_0", R.layout.fragment_default_profile);
      layoutIds.put("layout/hider_option_scr_0", R.layout.hider_option_scr);
      layoutIds.put("layout/hider_password_authentication_sceen_0", R.layout.hider_password_authentication_sceen);
      layoutIds.put("layout/hider_recovery_screen_0", R.layout.hider_recovery_screen);
      layoutIds.put("layout/lto_screen_0", R.layout.lto_screen);
      layoutIds.put("layout/lto_screen_new_0", R.layout.lto_screen_new);
      layoutIds.put("layout/security_questuin_fragment_0", R.layout.security_questuin_fragment);
    }
  }
}
