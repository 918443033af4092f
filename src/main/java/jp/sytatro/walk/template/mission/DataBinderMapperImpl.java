/*
 * Turns an inflated view plus a layout resource id into the binding object for one of this
 * module's twelve layouts, and maps layout tag strings back to resource ids. A lookup runs from
 * the resource id through layoutIdToCode to a small local code, then to a switch case, a tag check
 * and a binding constructor. Layout ids this module doesn't list yield null rather than an error.
 * Both lookup tables are static and filled once when their class initializes, so they must be kept
 * in step with each other and with the switch.
 */
package jp.sytatro.walk.template.mission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xp.MissionLayouts;

import yp.ActivityMissionDetailBinding;
import yp.FragmentMissionBinding;
import yp.FragmentMissionDetailBinding;
import yp.ItemMissionDetailChoiceBinding;
import yp.ItemMissionDetailChoiceItemBinding;
import yp.ItemMissionDetailChoiceResultBinding;
import yp.ItemMissionDetailDescriptionBinding;
import yp.ItemMissionDetailDescriptionResultBinding;
import yp.ItemMissionDetailHeaderBinding;
import yp.ItemMissionDetailSubmitBinding;
import yp.ItemMissionListAdvertisementBinding;
import yp.ItemMissionListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean "not one of this module's layouts". Adding a layout needs the next unused positive code
   * here, an entry in layoutIdToCode, a case in getDataBinder and a tag in LayoutTagMap.
   */
  private static final int LAYOUT_ACTIVITYMISSIONDETAIL = 1;

  private static final int LAYOUT_FRAGMENTMISSION = 2;

  private static final int LAYOUT_FRAGMENTMISSIONDETAIL = 3;

  private static final int LAYOUT_ITEMMISSIONDETAILCHOICE = 4;

  private static final int LAYOUT_ITEMMISSIONDETAILCHOICEITEM = 5;

  private static final int LAYOUT_ITEMMISSIONDETAILCHOICERESULT = 6;

  private static final int LAYOUT_ITEMMISSIONDETAILDESCRIPTION = 7;

  private static final int LAYOUT_ITEMMISSIONDETAILDESCRIPTIONRESULT = 8;

  private static final int LAYOUT_ITEMMISSIONDETAILHEADER = 9;

  private static final int LAYOUT_ITEMMISSIONDETAILSUBMIT = 10;

  private static final int LAYOUT_ITEMMISSIONLIST = 11;

  private static final int LAYOUT_ITEMMISSIONLISTADVERTISEMENT = 12;

  // Maps layout resource ids to the local codes used in the switches below
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(12);

  static {
    // One entry per constant above. A layout left out here is treated as foreign, and
    // getDataBinder returns null for it instead of a binding.
    layoutIdToCode.put(MissionLayouts.ACTIVITY_MISSION_DETAIL, LAYOUT_ACTIVITYMISSIONDETAIL);
    layoutIdToCode.put(MissionLayouts.FRAGMENT_MISSION, LAYOUT_FRAGMENTMISSION);
    layoutIdToCode.put(MissionLayouts.FRAGMENT_MISSION_DETAIL, LAYOUT_FRAGMENTMISSIONDETAIL);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_CHOICE, LAYOUT_ITEMMISSIONDETAILCHOICE);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_ITEM, LAYOUT_ITEMMISSIONDETAILCHOICEITEM);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_RESULT, LAYOUT_ITEMMISSIONDETAILCHOICERESULT);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION, LAYOUT_ITEMMISSIONDETAILDESCRIPTION);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION_RESULT, LAYOUT_ITEMMISSIONDETAILDESCRIPTIONRESULT);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_HEADER, LAYOUT_ITEMMISSIONDETAILHEADER);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_DETAIL_SUBMIT, LAYOUT_ITEMMISSIONDETAILSUBMIT);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_LIST, LAYOUT_ITEMMISSIONLIST);
    layoutIdToCode.put(MissionLayouts.ITEM_MISSION_LIST_ADVERTISEMENT, LAYOUT_ITEMMISSIONLISTADVERTISEMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; the capacity of 4 matches the four adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Turns the resource id into a local code. For example, MissionLayouts.FRAGMENT_MISSION gives
    // 2 and selects the LAYOUT_FRAGMENTMISSION case, while an id absent from the table gives 0 and
    // skips straight to the final return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout plus a variant suffix, and it is the only way the layout can be
      // checked here. A view without one is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMISSIONDETAIL: {
          // The tag must equal this exact string, so a view tagged with another layout's name or
          // another suffix, such as a trailing _1, reaches the throw below even though the layout
          // id matched. A tag that isn't a String never matches.
          if ("layout/activity_mission_detail_0".equals(tag)) {
            return new ActivityMissionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSION: {
          if ("layout/fragment_mission_0".equals(tag)) {
            return new FragmentMissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMISSIONDETAIL: {
          if ("layout/fragment_mission_detail_0".equals(tag)) {
            return new FragmentMissionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mission_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILCHOICE: {
          if ("layout/item_mission_detail_choice_0".equals(tag)) {
            return new ItemMissionDetailChoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILCHOICEITEM: {
          if ("layout/item_mission_detail_choice_item_0".equals(tag)) {
            return new ItemMissionDetailChoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILCHOICERESULT: {
          if ("layout/item_mission_detail_choice_result_0".equals(tag)) {
            return new ItemMissionDetailChoiceResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_choice_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILDESCRIPTION: {
          if ("layout/item_mission_detail_description_0".equals(tag)) {
            return new ItemMissionDetailDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILDESCRIPTIONRESULT: {
          if ("layout/item_mission_detail_description_result_0".equals(tag)) {
            return new ItemMissionDetailDescriptionResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_description_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILHEADER: {
          if ("layout/item_mission_detail_header_0".equals(tag)) {
            return new ItemMissionDetailHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONDETAILSUBMIT: {
          if ("layout/item_mission_detail_submit_0".equals(tag)) {
            return new ItemMissionDetailSubmitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_detail_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONLIST: {
          if ("layout/item_mission_list_0".equals(tag)) {
            return new ItemMissionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_list is invalid. Received: " + tag);
        }
        // Last case. Every code from 1 to 12 in layoutIdToCode has a case, so the switch needs no
        // default.
        case  LAYOUT_ITEMMISSIONLISTADVERTISEMENT: {
          if ("layout/item_mission_list_advertisement_0".equals(tag)) {
            return new ItemMissionListAdvertisementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mission_list_advertisement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId isn't a key of layoutIdToCode, because every known code either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Overload for a layout whose root is several views. Null or empty input returns null before
    // any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a missing tag throws. The switch below lists no
      // layouts, so every call that doesn't throw ends at return null.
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
    // A null tag gives 0, the same value returned for an unknown tag; both mean the tag names no
    // layout of this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the map is built the first time getLayoutId looks up a non-null tag, not when
   * the mapper class loads. Its keys are the same strings getDataBinder compares against, so a tag
   * renamed in one place must change in the other.
   */
  private static abstract class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(12);
    static {
      tagToLayoutId.put("layout/activity_mission_detail_0", MissionLayouts.ACTIVITY_MISSION_DETAIL);
      tagToLayoutId.put("layout/fragment_mission_0", MissionLayouts.FRAGMENT_MISSION);
      tagToLayoutId.put("layout/fragment_mission_detail_0", MissionLayouts.FRAGMENT_MISSION_DETAIL);
      tagToLayoutId.put("layout/item_mission_detail_choice_0", MissionLayouts.ITEM_MISSION_DETAIL_CHOICE);
      tagToLayoutId.put("layout/item_mission_detail_choice_item_0", MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_ITEM);
      tagToLayoutId.put("layout/item_mission_detail_choice_result_0", MissionLayouts.ITEM_MISSION_DETAIL_CHOICE_RESULT);
      tagToLayoutId.put("layout/item_mission_detail_description_0", MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION);
      tagToLayoutId.put("layout/item_mission_detail_description_result_0", MissionLayouts.ITEM_MISSION_DETAIL_DESCRIPTION_RESULT);
      tagToLayoutId.put("layout/item_mission_detail_header_0", MissionLayouts.ITEM_MISSION_DETAIL_HEADER);
      tagToLayoutId.put("layout/item_mission_detail_submit_0", MissionLayouts.ITEM_MISSION_DETAIL_SUBMIT);
      tagToLayoutId.put("layout/item_mission_list_0", MissionLayouts.ITEM_MISSION_LIST);
      tagToLayoutId.put("layout/item_mission_list_advertisement_0", MissionLayouts.ITEM_MISSION_LIST_ADVERTISEMENT);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
