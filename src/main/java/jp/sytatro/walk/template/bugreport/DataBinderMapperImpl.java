/*
 * Maps the ten bug report layout resource ids, covering activity, fragment and item row, header
 * and footer layouts for the check-in and fitness reports, to their binding classes. getDataBinder
 * turns a resource id into a local code from 1 to 10, checks the root view's tag against that
 * layout's expected tag, and constructs the binding. getLayoutId goes the other way, from a tag to
 * a resource id. collectDependencies lists the mappers for layouts outside this module. Both
 * lookup tables use the same ten BugReportBindingIds constants, so adding a layout means updating
 * the constants, both maps and the switch together.
 */
package jp.sytatro.walk.template.bugreport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bugreport.BugReportBindingIds;

import bugreportbinding.ActivityCheckInBugReportBinding;
import bugreportbinding.ActivityFitnessBugReportBinding;
import bugreportbinding.FragmentCheckInBugReportBinding;
import bugreportbinding.FragmentFitnessBugReportBinding;
import bugreportbinding.ItemCheckInBugReportBinding;
import bugreportbinding.ItemCheckInBugReportFooterBinding;
import bugreportbinding.ItemCheckInBugReportHeaderBinding;
import bugreportbinding.ItemFitnessBugReportBinding;
import bugreportbinding.ItemFitnessBugReportFooterBinding;
import bugreportbinding.ItemFitnessBugReportHeaderBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes run from 1 to 10 with no gaps. Starting at 1 matters because SparseIntArray.get
   * returns 0 for a missing key, and 0 stands for "not handled here".
   */
  private static final int LAYOUT_ACTIVITYCHECKINBUGREPORT = 1;

  private static final int LAYOUT_ACTIVITYFITNESSBUGREPORT = 2;

  private static final int LAYOUT_FRAGMENTCHECKINBUGREPORT = 3;

  private static final int LAYOUT_FRAGMENTFITNESSBUGREPORT = 4;

  private static final int LAYOUT_ITEMCHECKINBUGREPORT = 5;

  private static final int LAYOUT_ITEMCHECKINBUGREPORTFOOTER = 6;

  private static final int LAYOUT_ITEMCHECKINBUGREPORTHEADER = 7;

  private static final int LAYOUT_ITEMFITNESSBUGREPORT = 8;

  private static final int LAYOUT_ITEMFITNESSBUGREPORTFOOTER = 9;

  private static final int LAYOUT_ITEMFITNESSBUGREPORTHEADER = 10;

  /**
   * The capacity of 10 matches the ten entries below, so the array never grows.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(10);

  static {
    // Every BugReportBindingIds constant gets its own code. If two constants shared an id, the
    // later put would overwrite the earlier one.
    layoutIdToCode.put(BugReportBindingIds.ACTIVITY_CHECK_IN_BUG_REPORT, LAYOUT_ACTIVITYCHECKINBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.ACTIVITY_FITNESS_BUG_REPORT, LAYOUT_ACTIVITYFITNESSBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.FRAGMENT_CHECK_IN_BUG_REPORT, LAYOUT_FRAGMENTCHECKINBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.FRAGMENT_FITNESS_BUG_REPORT, LAYOUT_FRAGMENTFITNESSBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT, LAYOUT_ITEMCHECKINBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT_FOOTER, LAYOUT_ITEMCHECKINBUGREPORTFOOTER);
    layoutIdToCode.put(BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT_HEADER, LAYOUT_ITEMCHECKINBUGREPORTHEADER);
    layoutIdToCode.put(BugReportBindingIds.ITEM_FITNESS_BUG_REPORT, LAYOUT_ITEMFITNESSBUGREPORT);
    layoutIdToCode.put(BugReportBindingIds.ITEM_FITNESS_BUG_REPORT_FOOTER, LAYOUT_ITEMFITNESSBUGREPORTFOOTER);
    layoutIdToCode.put(BugReportBindingIds.ITEM_FITNESS_BUG_REPORT_HEADER, LAYOUT_ITEMFITNESSBUGREPORTHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers: the base adapters mapper and one for each core module (domain, infrastructure,
    // presentation).
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: ITEM_FITNESS_BUG_REPORT_HEADER gives 10, while an id from another module gives 0
    // and the method returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view for a known layout throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKINBUGREPORT: {
          // Tags are compared with equals on the tag object, so only a String with exactly this
          // text passes.
          if("layout/activity_check_in_bug_report_0".equals(tag)) {
            return new ActivityCheckInBugReportBinding(bindingComponent, view);
          }
          // The message names the layout that the id selected, and includes the tag that was
          // actually found.
          throw new IllegalArgumentException("The tag for activity_check_in_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFITNESSBUGREPORT: {
          if("layout/activity_fitness_bug_report_0".equals(tag)) {
            return new ActivityFitnessBugReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fitness_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKINBUGREPORT: {
          if("layout/fragment_check_in_bug_report_0".equals(tag)) {
            return new FragmentCheckInBugReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_check_in_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFITNESSBUGREPORT: {
          if("layout/fragment_fitness_bug_report_0".equals(tag)) {
            return new FragmentFitnessBugReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fitness_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBUGREPORT: {
          if("layout/item_check_in_bug_report_0".equals(tag)) {
            return new ItemCheckInBugReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBUGREPORTFOOTER: {
          // Footer and header tags differ only in their suffix. Example: a footer view whose tag
          // reads item_check_in_bug_report_header_0 throws here.
          if("layout/item_check_in_bug_report_footer_0".equals(tag)) {
            return new ItemCheckInBugReportFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_bug_report_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBUGREPORTHEADER: {
          if("layout/item_check_in_bug_report_header_0".equals(tag)) {
            return new ItemCheckInBugReportHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_bug_report_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITNESSBUGREPORT: {
          // The row, header and footer layouts for fitness items each need their own tag, so a row
          // tag under code 9 or 10 is rejected.
          if("layout/item_fitness_bug_report_0".equals(tag)) {
            return new ItemFitnessBugReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fitness_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITNESSBUGREPORTFOOTER: {
          if("layout/item_fitness_bug_report_footer_0".equals(tag)) {
            return new ItemFitnessBugReportFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fitness_bug_report_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFITNESSBUGREPORTHEADER: {
          if("layout/item_fitness_bug_report_header_0".equals(tag)) {
            return new ItemFitnessBugReportHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_fitness_bug_report_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array returns null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // For a known id, only views[0] is checked: a null tag throws, and otherwise the method
    // returns null.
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
    // Null input returns 0 without touching the map, so the holder class is not loaded.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
    // Unboxes a found id. A tag that is not listed, such as one with a different suffix, yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its map is built the first time getLayoutId reads it, not when the mapper itself
   * loads.
   */
  private static abstract class LayoutTagIds {
    static final HashMap<String, Integer> layoutTagToId;

    static {
      // Ten entries, one per layout, keyed by the same tag strings that getDataBinder compares
      // against.
      layoutTagToId = new HashMap<String, Integer>(10);
      layoutTagToId.put("layout/activity_check_in_bug_report_0", BugReportBindingIds.ACTIVITY_CHECK_IN_BUG_REPORT);
      layoutTagToId.put("layout/activity_fitness_bug_report_0", BugReportBindingIds.ACTIVITY_FITNESS_BUG_REPORT);
      layoutTagToId.put("layout/fragment_check_in_bug_report_0", BugReportBindingIds.FRAGMENT_CHECK_IN_BUG_REPORT);
      layoutTagToId.put("layout/fragment_fitness_bug_report_0", BugReportBindingIds.FRAGMENT_FITNESS_BUG_REPORT);
      layoutTagToId.put("layout/item_check_in_bug_report_0", BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT);
      layoutTagToId.put("layout/item_check_in_bug_report_footer_0", BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT_FOOTER);
      layoutTagToId.put("layout/item_check_in_bug_report_header_0", BugReportBindingIds.ITEM_CHECK_IN_BUG_REPORT_HEADER);
      layoutTagToId.put("layout/item_fitness_bug_report_0", BugReportBindingIds.ITEM_FITNESS_BUG_REPORT);
      layoutTagToId.put("layout/item_fitness_bug_report_footer_0", BugReportBindingIds.ITEM_FITNESS_BUG_REPORT_FOOTER);
      layoutTagToId.put("layout/item_fitness_bug_report_header_0", BugReportBindingIds.ITEM_FITNESS_BUG_REPORT_HEADER);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry.
      sKeys.put(0, "_all");
    }
  }
}
