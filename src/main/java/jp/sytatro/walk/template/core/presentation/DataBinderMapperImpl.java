/*
 * Maps four layouts to their ViewDataBinding classes by tag in two steps: getLayoutId turns a tag
 * string such as "layout/item_banner_ad_0" into a LayoutIds value. getDataBinder then turns that
 * value into an internal case number from 1 to 4 and builds the binding for a single root view
 * whose tag matches. INTERNAL_LAYOUT_ID_LOOKUP and LayoutKeys.layoutIdByTag list the same four
 * layouts; a tag that resolved to an id missing from the first table would get null from
 * getDataBinder. The multi-view overload recognises the ids but builds nothing.
 * collectDependencies lists the base adapters mapper and the domain mapper.
 */
package jp.sytatro.walk.template.core.presentation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.AcquiredMileDialogBinding;
import binding.BackgroundLocationDialogBinding;
import binding.BannerAdItemBinding;
import binding.ViewTIdBinding;

import app.nav.action.LayoutIds;

/**
 * DataBinderMapperImpl
 * layout の tag に対応する ViewDataBinding を生成するクラス。
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because getDataBinder reads 0, the SparseIntArray default for an
   * absent key, as an unknown layout.
   */
  private static final int LAYOUT_DIALOGFRAGMENTACQUIREDMILE = 1;

  private static final int LAYOUT_DIALOGFRAGMENTREQUESTBACKGROUNDLOCATIONUI = 2;

  private static final int LAYOUT_ITEMBANNERAD = 3;

  private static final int LAYOUT_VIEWTID = 4;

  /**
   * Maps each LayoutIds value to its case number; capacity 4 fits the four puts in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ACQUIRED_MILE_DIALOG, LAYOUT_DIALOGFRAGMENTACQUIREDMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BACKGROUND_LOCATION_DIALOG, LAYOUT_DIALOGFRAGMENTREQUESTBACKGROUNDLOCATIONUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.BANNER_AD_ITEM, LAYOUT_ITEMBANNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.VIEW_T_ID, LAYOUT_VIEWTID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.BANNER_AD_ITEM gives 3 (LAYOUT_ITEMBANNERAD) and leads to a
    // BannerAdItemBinding; an id not put in the static block gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag fails here with a RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTACQUIREDMILE: {
          // Each case accepts only the exact "_0" tag of its own layout; any other non-null tag
          // throws IllegalArgumentException that quotes the received tag.
          if ("layout/dialog_fragment_acquired_mile_0".equals(tag)) {
            return new AcquiredMileDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_acquired_mile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREQUESTBACKGROUNDLOCATIONUI: {
          if ("layout/dialog_fragment_request_background_location_ui_0".equals(tag)) {
            return new BackgroundLocationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_request_background_location_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERAD: {
          if ("layout/item_banner_ad_0".equals(tag)) {
            return new BannerAdItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTID: {
          if ("layout/view_t_id_0".equals(tag)) {
            return new ViewTIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_t_id is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered id the first view must still have a non-null tag, but every path past that
    // check ends in return null.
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
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the LayoutKeys static block: "layout/view_t_id_0" yields
    // LayoutIds.VIEW_T_ID, and an unknown tag yields 0.
    Integer tmpVal = (Integer) LayoutKeys.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name put into InnerBrLookup for this id, or null for an id not put there.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List collectDependencies() {
    // Lists the two mappers this one depends on, in add order.
    ArrayList localMappers = new ArrayList(2);
    localMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localMappers.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    return localMappers;
  }



  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.acquiredMileDialogType, "acquiredMileDialogType");
    }
  }

  private abstract static class LayoutKeys {
    private static final HashMap layoutIdByTag = new HashMap(4);

    static {
      // Each key is the exact tag string that the matching getDataBinder case compares against, so
      // a tag changed here must also be changed in that case.
      layoutIdByTag.put("layout/dialog_fragment_acquired_mile_0", LayoutIds.ACQUIRED_MILE_DIALOG);
      layoutIdByTag.put("layout/dialog_fragment_request_background_location_ui_0", LayoutIds.BACKGROUND_LOCATION_DIALOG);
      layoutIdByTag.put("layout/item_banner_ad_0", LayoutIds.BANNER_AD_ITEM);
      layoutIdByTag.put("layout/view_t_id_0", LayoutIds.VIEW_T_ID);
    }
  }
}
