/*
 * Tells the data binding library which binding class to build for each of this module's 16
 * layouts. getDataBinder turns a layout id into a case number through viewTypeIds, checks the
 * view's tag, and then constructs the matching binding. getLayoutId runs the reverse path, from a
 * tag string to a layout id. collectDependencies names the other modules' mappers, and
 * convertBrIdToString resolves binding variable ids. viewTypeIds, the switch cases and
 * LayoutTagLookup must stay in step: a new layout needs an entry in all three.
 */
package jp.sytatro.walk.template.point;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.DetailBindingImpl;
import app.databinding2.DetailHolderBindingImpl;
import app.databinding2.DetailListBindingImpl;
import app.databinding2.DetailScrollBindingImpl;
import app.databinding2.FooterBindingImpl;
import app.databinding2.GuidedTextBindingImpl;
import app.databinding2.GuidelineTextBindingImpl;
import app.databinding2.HeaderBindingImpl;
import app.databinding2.IconPairBindingImpl;
import app.databinding2.IconRowBindingImpl;
import app.databinding2.ItemPriceBindingImpl;
import app.databinding2.ListBindingImpl;
import app.databinding2.ProfileBindingImpl;
import app.databinding2.ProgressListBindingImpl;
import app.databinding2.StatsBindingImpl;
import app.databinding2.StatsContentBindingImpl;

import generated.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the case numbers used in getDataBinder.
  private static final SparseIntArray viewTypeIds = new SparseIntArray(16);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
    // only mean a layout this mapper does not handle.
    viewTypeIds.put(LayoutIds.activity_amazon_gift_exchange, 1);
    viewTypeIds.put(LayoutIds.activity_amazon_gift_exchange_history, 2);
    viewTypeIds.put(LayoutIds.activity_point_exchange_success, 3);
    viewTypeIds.put(LayoutIds.activity_point_history, 4);
    viewTypeIds.put(LayoutIds.dialog_fragment_amazon_gift_exchange, 5);
    viewTypeIds.put(LayoutIds.fragment_amazon_gift_exchange, 6);
    viewTypeIds.put(LayoutIds.fragment_amazon_gift_exchanged_history, 7);
    viewTypeIds.put(LayoutIds.fragment_point_history, 8);
    viewTypeIds.put(LayoutIds.item_amazon_gift_exchanged_history, 9);
    viewTypeIds.put(LayoutIds.item_amazon_gift_exchanged_history_header, 10);
    viewTypeIds.put(LayoutIds.item_point_history, 11);
    viewTypeIds.put(LayoutIds.item_point_history_advertisement, 12);
    viewTypeIds.put(LayoutIds.item_point_history_calendar_button, 13);
    viewTypeIds.put(LayoutIds.item_point_history_current_mile, 14);
    viewTypeIds.put(LayoutIds.item_point_history_exchange, 15);
    viewTypeIds.put(LayoutIds.item_point_history_header, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. The list is rebuilt on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, LayoutIds.item_point_history maps to 11, so only a view tagged
    // "layout/item_point_history_0" yields an ItemPriceBindingImpl. An id absent from viewTypeIds
    // gives 0 and falls through to return null.
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is where the layout name is checked, so a view with no tag fails before any case
      // is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case accepts exactly one tag string, the layout name with the "_0" suffix. Any
          // other tag, such as "layout/activity_amazon_gift_exchange_1", makes the case throw
          // IllegalArgumentException rather than build the wrong binding.
          if ("layout/activity_amazon_gift_exchange_0".equals(tag)) {
            return new StatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amazon_gift_exchange is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_amazon_gift_exchange_history_0".equals(tag)) {
            return new DetailHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_amazon_gift_exchange_history is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_point_exchange_success_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_exchange_success is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_point_history_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_history is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_fragment_amazon_gift_exchange_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_amazon_gift_exchange is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_amazon_gift_exchange_0".equals(tag)) {
            return new DetailScrollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amazon_gift_exchange is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_amazon_gift_exchanged_history_0".equals(tag)) {
            return new DetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_amazon_gift_exchanged_history is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_point_history_0".equals(tag)) {
            return new ProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_history is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_amazon_gift_exchanged_history_0".equals(tag)) {
            return new GuidedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amazon_gift_exchanged_history is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_amazon_gift_exchanged_history_header_0".equals(tag)) {
            return new GuidelineTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amazon_gift_exchanged_history_header is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_point_history_0".equals(tag)) {
            return new ItemPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_point_history_advertisement_0".equals(tag)) {
            return new IconPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history_advertisement is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_point_history_calendar_button_0".equals(tag)) {
            return new IconRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history_calendar_button is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_point_history_current_mile_0".equals(tag)) {
            return new StatsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history_current_mile is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_point_history_exchange_0".equals(tag)) {
            return new DetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history_exchange is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_point_history_header_0".equals(tag)) {
            return new HeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_history_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before the layout id is even looked up.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a missing tag throws just as in the single-view
    // overload.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching LayoutTagLookup.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag checks in getDataBinder. For example,
    // "layout/fragment_point_history_0" gives LayoutIds.fragment_point_history, while any unlisted
    // tag gives 0.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the map in a nested holder means it is built only when getLayoutId first reaches a
   * lookup, through Java's lazy class initialization.
   */
  private abstract static class LayoutTagLookup {
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(16);

    static {
      tagToLayoutId.put("layout/activity_amazon_gift_exchange_0", LayoutIds.activity_amazon_gift_exchange);
      tagToLayoutId.put("layout/activity_amazon_gift_exchange_history_0", LayoutIds.activity_amazon_gift_exchange_history);
      tagToLayoutId.put("layout/activity_point_exchange_success_0", LayoutIds.activity_point_exchange_success);
      tagToLayoutId.put("layout/activity_point_history_0", LayoutIds.activity_point_history);
      tagToLayoutId.put("layout/dialog_fragment_amazon_gift_exchange_0", LayoutIds.dialog_fragment_amazon_gift_exchange);
      tagToLayoutId.put("layout/fragment_amazon_gift_exchange_0", LayoutIds.fragment_amazon_gift_exchange);
      tagToLayoutId.put("layout/fragment_amazon_gift_exchanged_history_0", LayoutIds.fragment_amazon_gift_exchanged_history);
      tagToLayoutId.put("layout/fragment_point_history_0", LayoutIds.fragment_point_history);
      tagToLayoutId.put("layout/item_amazon_gift_exchanged_history_0", LayoutIds.item_amazon_gift_exchanged_history);
      tagToLayoutId.put("layout/item_amazon_gift_exchanged_history_header_0", LayoutIds.item_amazon_gift_exchanged_history_header);
      tagToLayoutId.put("layout/item_point_history_0", LayoutIds.item_point_history);
      tagToLayoutId.put("layout/item_point_history_advertisement_0", LayoutIds.item_point_history_advertisement);
      tagToLayoutId.put("layout/item_point_history_calendar_button_0", LayoutIds.item_point_history_calendar_button);
      tagToLayoutId.put("layout/item_point_history_current_mile_0", LayoutIds.item_point_history_current_mile);
      tagToLayoutId.put("layout/item_point_history_exchange_0", LayoutIds.item_point_history_exchange);
      tagToLayoutId.put("layout/item_point_history_header_0", LayoutIds.item_point_history_header);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id returns null, which is SparseArray.get's default
    // for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The nested holder delays filling sKeys until convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
