/*
 * Lets the data binding runtime turn an inflated root view into its generated binding class for
 * five layouts. A layout resource id is first mapped to a local constant. The root view's tag must
 * then name that same layout, as "layout/<name>_0", before the matching BindingImpl is built.
 * getLayoutId runs the reverse lookup from tag to resource id, and collectDependencies adds the
 * base adapters mapper so the runtime also consults it.
 */
package com.ixrovel.themelibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrovel.themelibrary.databinding.BatteryOptimizeDialogBindingImpl;
import com.ixrovel.themelibrary.databinding.FragmentGuideFlowBindingImpl;
import com.ixrovel.themelibrary.databinding.NewFeedbackActivityBindingImpl;
import com.ixrovel.themelibrary.databinding.RewardedAdDialogBindingImpl;
import com.ixrovel.themelibrary.databinding.UpdateRequiredViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BATTERYOPTIMIZEDIALOG = 1;

  private static final int LAYOUT_FRAGMENTGUIDEFLOW = 2;

  private static final int LAYOUT_NEWFEEDBACKACTIVITY = 3;

  private static final int LAYOUT_REWARDEDADDIALOG = 4;

  private static final int LAYOUT_UPDATEREQUIREDVIEW = 5;

  /**
   * Maps layout resource ids to the local constants 1 to 5. SparseIntArray.get returns 0 for ids
   * not present, which is why 0 is never used as a constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.battery_optimize_dialog, LAYOUT_BATTERYOPTIMIZEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_flow, LAYOUT_FRAGMENTGUIDEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_feedback_activity, LAYOUT_NEWFEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rewarded_ad_dialog, LAYOUT_REWARDEDADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_required_view, LAYOUT_UPDATEREQUIREDVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of these five, and the method returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails with RuntimeException before the switch; a tag for a different layout
      // or variant fails with IllegalArgumentException in its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BATTERYOPTIMIZEDIALOG: {
          // For example, inflating battery_optimize_dialog gives a root tagged
          // "layout/battery_optimize_dialog_0", which passes this check.
          if("layout/battery_optimize_dialog_0".equals(tag)) {
            return new BatteryOptimizeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for battery_optimize_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEFLOW: {
          if("layout/fragment_guide_flow_0".equals(tag)) {
            return new FragmentGuideFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWFEEDBACKACTIVITY: {
          if("layout/new_feedback_activity_0".equals(tag)) {
            return new NewFeedbackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_feedback_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDEDADDIALOG: {
          if("layout/rewarded_ad_dialog_0".equals(tag)) {
            return new RewardedAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rewarded_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEREQUIREDVIEW: {
          if("layout/update_required_view_0".equals(tag)) {
            return new UpdateRequiredViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_required_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and every path past this check returns null, so no
      // binding is built from several root views here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the same as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // HashMap.get returns null for an unknown tag, which becomes 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

    static {
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings checked in getDataBinder, so both tables must stay in
     * step when a layout is added.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(5);

    static {
      layoutIds.put("layout/battery_optimize_dialog_0", R.layout.battery_optimize_dialog);
      layoutIds.put("layout/fragment_guide_flow_0", R.layout.fragment_guide_flow);
      layoutIds.put("layout/new_feedback_activity_0", R.layout.new_feedback_activity);
      layoutIds.put("layout/rewarded_ad_dialog_0", R.layout.rewarded_ad_dialog);
      layoutIds.put("layout/update_required_view_0", R.layout.update_required_view);
    }
  }
}
