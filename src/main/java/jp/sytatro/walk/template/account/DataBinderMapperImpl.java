/*
 * Resolves data binding classes for this module's sixteen layouts. getDataBinder turns a layout
 * resource id into a case number through layoutIds, checks the root view's tag against the single
 * tag expected for that layout and builds the matching binding. getLayoutId works the other way,
 * from tag to resource id, through InnerLayoutIdLookup. Layout ids and tags that are not listed
 * give null or 0, and collectDependencies returns the mappers of the base adapters library and the
 * core modules, which the data binding runtime also consults.
 */
package jp.sytatro.walk.template.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.LayoutIds;

import app.ui.binding.SimpleConstraintBinding;
import app.ui.binding.SimpleConstraintBinding2;
import app.ui.binding.SimpleConstraintBinding3;
import app.ui.binding.RegisterFormBinding;
import app.ui.binding.PagerLayoutBinding;
import app.ui.binding.ProgressListLayoutBinding;
import app.ui.binding.PrimeRegisterFullBinding;
import app.ui.binding.TextImageLayoutBinding;
import app.ui.binding.TextConstraintBinding;
import app.ui.binding.MultiTextConstraintBinding;
import app.ui.binding.TwoTextConstraintBinding;
import app.ui.binding.ProgressConstraintBinding;
import app.ui.binding.SimpleConstraintBinding4;
import app.ui.binding.ImageFrameBinding;
import app.ui.binding.LinearConstraintBinding;
import app.ui.binding.FormConstraintBinding;

/**
 * Keeps no instance state; every table is static and filled once per process.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal case numbers used in getDataBinder.
  private static final SparseIntArray layoutIds = new SparseIntArray(16);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder reads 0 as a layout that is not listed here.
    layoutIds.put(LayoutIds.ACTIVITY_ACCOUNT_SETTING, 1);
    layoutIds.put(LayoutIds.ACTIVITY_BENEFIT_CODE_REGISTRATION, 2);
    layoutIds.put(LayoutIds.ACTIVITY_BONUS_CALENDAR, 3);
    layoutIds.put(LayoutIds.ACTIVITY_IN_APP_UPDATE, 4);
    layoutIds.put(LayoutIds.ACTIVITY_PRIME, 5);
    layoutIds.put(LayoutIds.DIALOG_FRAGMENT_GET_BENEFIT, 6);
    layoutIds.put(LayoutIds.DIALOG_FRAGMENT_USER_CONSENT, 7);
    layoutIds.put(LayoutIds.FRAGMENT_ACCOUNT_SETTING, 8);
    layoutIds.put(LayoutIds.FRAGMENT_BENEFIT_CODE_REGISTRATION, 9);
    layoutIds.put(LayoutIds.FRAGMENT_BONUS_CALENDAR, 10);
    layoutIds.put(LayoutIds.FRAGMENT_BONUS_MONTH_CALENDAR, 11);
    layoutIds.put(LayoutIds.FRAGMENT_PRIME, 12);
    layoutIds.put(LayoutIds.ITEM_BONUS_CALENDAR_DATE, 13);
    layoutIds.put(LayoutIds.ITEM_BONUS_CALENDAR_DAY_OF_WEEK, 14);
    layoutIds.put(LayoutIds.ITEM_BONUS_CALENDAR_HEADER, 15);
    layoutIds.put(LayoutIds.VIEW_PRIME_REGISTER_BUTTON, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and they are returned in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: LayoutIds.FRAGMENT_PRIME gives 12 and is handled by case 12, while an id missing
    // from the table gives 0, skips the switch and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag always fails here, before the tag is compared
      // with anything.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
      // naming the layout and the tag that was received.
      switch(localizedLayoutId) {
        case  1: {
          // Example: tag "layout/activity_account_setting_0" returns a SimpleConstraintBinding,
          // while "layout/activity_account_setting_1" throws IllegalArgumentException.
          if ("layout/activity_account_setting_0".equals(tag)) {
            return new SimpleConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_setting is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_benefit_code_registration_0".equals(tag)) {
            return new SimpleConstraintBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_benefit_code_registration is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_bonus_calendar_0".equals(tag)) {
            return new SimpleConstraintBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bonus_calendar is invalid. Received: " + tag);
        }
        // The layouts do not map to binding classes one-to-one by name; this case builds a
        // ProgressConstraintBinding, and the other cases likewise name their own classes.
        case  4: {
          if ("layout/activity_in_app_update_0".equals(tag)) {
            return new ProgressConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_update is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_prime_0".equals(tag)) {
            return new SimpleConstraintBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_prime is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_fragment_get_benefit_0".equals(tag)) {
            return new ImageFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_get_benefit is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_fragment_user_consent_0".equals(tag)) {
            return new LinearConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_user_consent is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_account_setting_0".equals(tag)) {
            return new FormConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_benefit_code_registration_0".equals(tag)) {
            return new RegisterFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_benefit_code_registration is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_bonus_calendar_0".equals(tag)) {
            return new PagerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonus_calendar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_bonus_month_calendar_0".equals(tag)) {
            return new ProgressListLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bonus_month_calendar is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_prime_0".equals(tag)) {
            return new PrimeRegisterFullBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_bonus_calendar_date_0".equals(tag)) {
            return new TextImageLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_calendar_date is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_bonus_calendar_day_of_week_0".equals(tag)) {
            return new TextConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_calendar_day_of_week is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_bonus_calendar_header_0".equals(tag)) {
            return new MultiTextConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bonus_calendar_header is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_prime_register_button_0".equals(tag)) {
            return new TwoTextConstraintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_prime_register_button is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, because each of the sixteen case numbers
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form is for a layout inflated into several root views; a null or empty array gives
    // null.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for listed layouts; no case here builds a
      // binding from several views, so the method returns null whenever it does not throw.
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as a tag this mapper does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.idsByTag.get(tag);
    // Example: "layout/fragment_prime_0" gives LayoutIds.FRAGMENT_PRIME, and
    // "layout/fragment_prime_1" is absent from the map, so it gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested class, this map is built only when getLayoutId first uses it, not when the outer
   * mapper class loads.
   */
  private abstract static class InnerLayoutIdLookup {
    /**
     * Its keys are the same sixteen tags that getDataBinder accepts, so each of those tags maps
     * back to the layout id it came from.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(16);

    static {
      idsByTag.put("layout/activity_account_setting_0", LayoutIds.ACTIVITY_ACCOUNT_SETTING);
      idsByTag.put("layout/activity_benefit_code_registration_0", LayoutIds.ACTIVITY_BENEFIT_CODE_REGISTRATION);
      idsByTag.put("layout/activity_bonus_calendar_0", LayoutIds.ACTIVITY_BONUS_CALENDAR);
      idsByTag.put("layout/activity_in_app_update_0", LayoutIds.ACTIVITY_IN_APP_UPDATE);
      idsByTag.put("layout/activity_prime_0", LayoutIds.ACTIVITY_PRIME);
      idsByTag.put("layout/dialog_fragment_get_benefit_0", LayoutIds.DIALOG_FRAGMENT_GET_BENEFIT);
      idsByTag.put("layout/dialog_fragment_user_consent_0", LayoutIds.DIALOG_FRAGMENT_USER_CONSENT);
      idsByTag.put("layout/fragment_account_setting_0", LayoutIds.FRAGMENT_ACCOUNT_SETTING);
      idsByTag.put("layout/fragment_benefit_code_registration_0", LayoutIds.FRAGMENT_BENEFIT_CODE_REGISTRATION);
      idsByTag.put("layout/fragment_bonus_calendar_0", LayoutIds.FRAGMENT_BONUS_CALENDAR);
      idsByTag.put("layout/fragment_bonus_month_calendar_0", LayoutIds.FRAGMENT_BONUS_MONTH_CALENDAR);
      idsByTag.put("layout/fragment_prime_0", LayoutIds.FRAGMENT_PRIME);
      idsByTag.put("layout/item_bonus_calendar_date_0", LayoutIds.ITEM_BONUS_CALENDAR_DATE);
      idsByTag.put("layout/item_bonus_calendar_day_of_week_0", LayoutIds.ITEM_BONUS_CALENDAR_DAY_OF_WEEK);
      idsByTag.put("layout/item_bonus_calendar_header_0", LayoutIds.ITEM_BONUS_CALENDAR_HEADER);
      idsByTag.put("layout/view_prime_register_button_0", LayoutIds.VIEW_PRIME_REGISTER_BUTTON);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Built lazily in the same way as InnerLayoutIdLookup, on the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
