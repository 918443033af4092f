/*
 * Maps the check-in package's data-binding layout ids and view tags to binding classes, and lists
 * the mappers of the core modules it relies on. getDataBinder takes a layout id, turns it into a
 * local number from 1 to 15 through layoutIds, checks that the root view's tag matches that
 * layout, and builds the matching binding. getLayoutId reverses this, from a tag string to the
 * layout id, through LayoutLookup. convertBrIdToString names binding variables. Unknown ids and
 * tags give 0 or null, while a known layout id with a missing or wrong tag throws.
 */
package jp.sytatro.walk.template.checkin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardItemBindingImpl;
import app.databinding.CheckInBannerBinding;
import app.databinding.CheckInBannersBinding;
import app.databinding.CheckInCouponSpotBinding;
import app.databinding.CheckInEmptyBinding;
import app.databinding.CheckInHeaderBinding;
import app.databinding.CheckInMileSpotBinding;
import app.databinding.DetailPanelBindingImpl;
import app.databinding.GroupItemBindingImpl;
import app.databinding.IconItemBindingImpl;
import app.databinding.IconPairBindingImpl;
import app.databinding.ImageRowBindingImpl;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.LinearRowBindingImpl;
import app.databinding.ListScreenBindingImpl;

import dialog.args.CheckInBindingIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run 1 to 15, and each is used once. They must stay above 0, because
   * layoutIds.get returns 0 for an absent key and getDataBinder reads 0 as unknown. Each number
   * has exactly one case in the switch below.
   */
  private static final int LAYOUT_DIALOGFRAGMENTCHECKINCOUPONBONUS = 1;

  private static final int LAYOUT_DIALOGFRAGMENTCHECKINMILEBONUS = 2;

  private static final int LAYOUT_DIALOGFRAGMENTCHECKINWELCIABONUS = 3;

  private static final int LAYOUT_DIALOGFRAGMENTDOUBLEMILESGUIDE = 4;

  private static final int LAYOUT_FRAGMENTCHECKIN = 5;

  private static final int LAYOUT_ITEMBUGREPORT = 6;

  private static final int LAYOUT_ITEMCHECKINBACKGROUNDLOCATION = 7;

  private static final int LAYOUT_ITEMCHECKINBANNER = 8;

  private static final int LAYOUT_ITEMCHECKINBANNERS = 9;

  private static final int LAYOUT_ITEMCHECKINCOUPONSPOT = 10;

  private static final int LAYOUT_ITEMCHECKINEMPTY = 11;

  private static final int LAYOUT_ITEMCHECKINHEADER = 12;

  private static final int LAYOUT_ITEMCHECKINMILESPOT = 13;

  private static final int LAYOUT_ITEMCHECKEDINSPOT = 14;

  private static final int LAYOUT_ITEMNEARBYSTORE = 15;

  /**
   * The capacity of 15 matches the fifteen entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Each CheckInBindingIds value maps to one local number. If two of these ids shared a value,
    // the later put would replace the earlier one, and that layout could no longer be bound.
    layoutIds.put(CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_COUPON_BONUS, LAYOUT_DIALOGFRAGMENTCHECKINCOUPONBONUS);
    layoutIds.put(CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_MILE_BONUS, LAYOUT_DIALOGFRAGMENTCHECKINMILEBONUS);
    layoutIds.put(CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_WELCIA_BONUS, LAYOUT_DIALOGFRAGMENTCHECKINWELCIABONUS);
    layoutIds.put(CheckInBindingIds.DIALOG_FRAGMENT_DOUBLE_MILES_GUIDE, LAYOUT_DIALOGFRAGMENTDOUBLEMILESGUIDE);
    layoutIds.put(CheckInBindingIds.FRAGMENT_CHECKIN, LAYOUT_FRAGMENTCHECKIN);
    layoutIds.put(CheckInBindingIds.ITEM_BUG_REPORT, LAYOUT_ITEMBUGREPORT);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_BACKGROUND_LOCATION, LAYOUT_ITEMCHECKINBACKGROUNDLOCATION);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_BANNER, LAYOUT_ITEMCHECKINBANNER);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_BANNERS, LAYOUT_ITEMCHECKINBANNERS);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_COUPON_SPOT, LAYOUT_ITEMCHECKINCOUPONSPOT);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_EMPTY, LAYOUT_ITEMCHECKINEMPTY);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_HEADER, LAYOUT_ITEMCHECKINHEADER);
    layoutIds.put(CheckInBindingIds.ITEM_CHECK_IN_MILE_SPOT, LAYOUT_ITEMCHECKINMILESPOT);
    layoutIds.put(CheckInBindingIds.ITEM_CHECKED_IN_SPOT, LAYOUT_ITEMCHECKEDINSPOT);
    layoutIds.put(CheckInBindingIds.ITEM_NEAR_BY_STORE, LAYOUT_ITEMNEARBYSTORE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 for the four mappers added: base adapters plus core domain, infrastructure and
    // presentation.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: ITEM_CHECK_IN_EMPTY maps to 11, so the switch reaches the item_check_in_empty case.
    // An id not in layoutIds gives 0, and null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Only known layout ids reach this check; a view with no tag stops here, before any case
        // is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. For a mapped id, the return null after the
      // switch is never reached.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFRAGMENTCHECKINCOUPONBONUS: {
          // The class built is chosen by this switch, not by the layout's name: the coupon bonus
          // dialog tag gives CardItemBindingImpl.
          if ("layout/dialog_fragment_check_in_coupon_bonus_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_check_in_coupon_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHECKINMILEBONUS: {
          // Local number 2: a root view tagged for the mile bonus dialog gets IconItemBindingImpl;
          // any other tag throws.
          if ("layout/dialog_fragment_check_in_mile_bonus_0".equals(tag)) {
            return new IconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_check_in_mile_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCHECKINWELCIABONUS: {
          // Local number 3 builds IconPairBindingImpl, but only for the welcia bonus dialog tag.
          if ("layout/dialog_fragment_check_in_welcia_bonus_0".equals(tag)) {
            return new IconPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_check_in_welcia_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDOUBLEMILESGUIDE: {
          // Local number 4: the double miles guide dialog is bound by DetailPanelBindingImpl.
          if ("layout/dialog_fragment_double_miles_guide_0".equals(tag)) {
            return new DetailPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_double_miles_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHECKIN: {
          // Trace: FRAGMENT_CHECKIN maps to 5, and a root tagged layout/fragment_checkin_0 gets
          // ListScreenBindingImpl.
          if ("layout/fragment_checkin_0".equals(tag)) {
            return new ListScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_checkin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUGREPORT: {
          // Local number 6 builds LinearRowBindingImpl for the bug report item.
          if ("layout/item_bug_report_0".equals(tag)) {
            return new LinearRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bug_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBACKGROUNDLOCATION: {
          // Local number 7: the background location item is bound by ImageRowBindingImpl.
          if ("layout/item_check_in_background_location_0".equals(tag)) {
            return new ImageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_background_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBANNER: {
          // Numbers 8 to 13 build bindings whose class names follow their layouts, starting with
          // CheckInBannerBinding here.
          if ("layout/item_check_in_banner_0".equals(tag)) {
            return new CheckInBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINBANNERS: {
          // Number 9, the banner list item, uses a separate tag and class from the single banner
          // in case 8.
          if ("layout/item_check_in_banners_0".equals(tag)) {
            return new CheckInBannersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINCOUPONSPOT: {
          if ("layout/item_check_in_coupon_spot_0".equals(tag)) {
            return new CheckInCouponSpotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_coupon_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINEMPTY: {
          // Number 11, the empty-state item; a wrong tag here throws IllegalArgumentException
          // naming item_check_in_empty.
          if ("layout/item_check_in_empty_0".equals(tag)) {
            return new CheckInEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINHEADER: {
          if ("layout/item_check_in_header_0".equals(tag)) {
            return new CheckInHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKINMILESPOT: {
          if ("layout/item_check_in_mile_spot_0".equals(tag)) {
            return new CheckInMileSpotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_in_mile_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKEDINSPOT: {
          // Local number 14: the checked-in spot item is bound by ItemDetailBindingImpl.
          if ("layout/item_checked_in_spot_0".equals(tag)) {
            return new ItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checked_in_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEARBYSTORE: {
          // Local number 15, the last entry: the nearby store item gets GroupItemBindingImpl.
          if ("layout/item_near_by_store_0".equals(tag)) {
            return new GroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_near_by_store is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array gives null before any lookup. Past that, only the first view's tag is
    // checked, and every path that does not throw returns null.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutLookup.tagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static abstract class LayoutLookup {
    /**
     * Holds fifteen tag strings, each paired with the same CheckInBindingIds value used as a key
     * in layoutIds, so getLayoutId and getDataBinder agree.
     */
    static final HashMap<String, Integer> tagToId = new HashMap<String, Integer>(15);

    static {
      tagToId.put("layout/dialog_fragment_check_in_coupon_bonus_0", CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_COUPON_BONUS);
      tagToId.put("layout/dialog_fragment_check_in_mile_bonus_0", CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_MILE_BONUS);
      tagToId.put("layout/dialog_fragment_check_in_welcia_bonus_0", CheckInBindingIds.DIALOG_FRAGMENT_CHECK_IN_WELCIA_BONUS);
      tagToId.put("layout/dialog_fragment_double_miles_guide_0", CheckInBindingIds.DIALOG_FRAGMENT_DOUBLE_MILES_GUIDE);
      tagToId.put("layout/fragment_checkin_0", CheckInBindingIds.FRAGMENT_CHECKIN);
      tagToId.put("layout/item_bug_report_0", CheckInBindingIds.ITEM_BUG_REPORT);
      tagToId.put("layout/item_check_in_background_location_0", CheckInBindingIds.ITEM_CHECK_IN_BACKGROUND_LOCATION);
      tagToId.put("layout/item_check_in_banner_0", CheckInBindingIds.ITEM_CHECK_IN_BANNER);
      tagToId.put("layout/item_check_in_banners_0", CheckInBindingIds.ITEM_CHECK_IN_BANNERS);
      tagToId.put("layout/item_check_in_coupon_spot_0", CheckInBindingIds.ITEM_CHECK_IN_COUPON_SPOT);
      tagToId.put("layout/item_check_in_empty_0", CheckInBindingIds.ITEM_CHECK_IN_EMPTY);
      tagToId.put("layout/item_check_in_header_0", CheckInBindingIds.ITEM_CHECK_IN_HEADER);
      tagToId.put("layout/item_check_in_mile_spot_0", CheckInBindingIds.ITEM_CHECK_IN_MILE_SPOT);
      tagToId.put("layout/item_checked_in_spot_0", CheckInBindingIds.ITEM_CHECKED_IN_SPOT);
      tagToId.put("layout/item_near_by_store_0", CheckInBindingIds.ITEM_NEAR_BY_STORE);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, the only key, which maps to "_all".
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
