/*
 * Maps layout resource ids and view tags to data binding classes for this module's fourteen
 * layouts, and hands off to four other mappers for the rest. getDataBinder first translates a
 * LayoutIds value into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag equals the one string its case expects before building the paired binding class.
 * getLayoutId runs the other way, from tag to LayoutIds value, using LayoutTags, and
 * convertBrIdToString reads InnerBrLookup. All lookup tables are filled in static initializers and
 * are only read afterwards.
 */
package jp.sytatro.walk.template.launcher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.args.LayoutIds;

import app.ui.binding2.ShapeableImageTextBindingImpl;
import app.ui.binding2.FragmentContainerBindingImpl;
import app.ui.binding2.BottomNavigationBindingImpl;
import app.ui.binding2.ConstraintRootBindingImpl;
import app.ui.binding2.CardViewBindingImpl;
import app.ui.binding2.FourTextBindingImpl;
import app.ui.binding2.ProgressListBindingImpl;
import app.ui.binding2.WebViewBindingImpl;
import app.ui.binding2.ImageTextBindingImpl;
import app.ui.binding2.ShapeableCardBindingImpl;
import app.ui.binding2.ImageRowBindingImpl;
import app.ui.binding2.ItemDummyMileBindingImpl;
import app.ui.binding2.FragmentMainBindingImpl;
import app.ui.binding2.ItemDummyRallyFitnessBindingImpl;

/**
 * Combined binding builder for modules's layouts
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 14 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads any value of 0 or less as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLAUNCHER = 1;

  private static final int LAYOUT_ACTIVITYPERMISSIONREQUEST = 2;

  private static final int LAYOUT_ACTIVITYPOLICYCONSENTS = 3;

  private static final int LAYOUT_DIALOGFRAGMENTFIRSTDOWNLOADBONUS = 4;

  private static final int LAYOUT_DIALOGFRAGMENTFIRSTLOGIN = 5;

  private static final int LAYOUT_FRAGMENTPERMISSIONREQUEST = 6;

  private static final int LAYOUT_FRAGMENTPOLICYCONSENTS = 7;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 8;

  private static final int LAYOUT_ITEMDUMMYCHECKPOINT = 9;

  private static final int LAYOUT_ITEMDUMMYMILE = 10;

  private static final int LAYOUT_ITEMDUMMYPROGRESS = 11;

  private static final int LAYOUT_ITEMDUMMYRALLY = 12;

  private static final int LAYOUT_ITEMDUMMYRALLYFITNESS = 13;

  private static final int LAYOUT_ITEMDUMMYSTART = 14;

  /**
   * Translates a LayoutIds resource id into one of the local indices above; the initial capacity
   * of 14 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout takes four matching edits: a new local constant, a put here, a case in
    // getDataBinder that checks its tag, and a tag entry in LayoutTags; leaving out the put makes
    // getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityLauncher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityPermissionRequest, LAYOUT_ACTIVITYPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activityPolicyConsents, LAYOUT_ACTIVITYPOLICYCONSENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogFragmentFirstDownloadBonus, LAYOUT_DIALOGFRAGMENTFIRSTDOWNLOADBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialogFragmentFirstLogin, LAYOUT_DIALOGFRAGMENTFIRSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentPermissionRequest, LAYOUT_FRAGMENTPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentPolicyConsents, LAYOUT_FRAGMENTPOLICYCONSENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragmentTutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyCheckpoint, LAYOUT_ITEMDUMMYCHECKPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyMile, LAYOUT_ITEMDUMMYMILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyProgress, LAYOUT_ITEMDUMMYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyRally, LAYOUT_ITEMDUMMYRALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyRallyFitness, LAYOUT_ITEMDUMMYRALLYFITNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.itemDummyStart, LAYOUT_ITEMDUMMYSTART);
  }

  /**
   * Lists the mappers of the data binding base adapters and of the core domain, infrastructure and
   * presentation modules, so layouts this class doesn't know can be looked up through them; a
   * fresh list with new instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in two steps: layoutId is mapped to a local index,
   * then the view's tag must equal that layout's tag string. For example, LayoutIds.itemDummyMile
   * gives 10, which selects the LAYOUT_ITEMDUMMYMILE case, and a view tagged
   * layout/item_dummy_mile_0 yields an ImageRowBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, which skips the whole block and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root view carries no tag
      // fails with a RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the one ending in _0, and throws
      // IllegalArgumentException naming the layout and the tag it received for any other value.
      // The binding class built in each case is set only here and need not share the layout's
      // name; activity_launcher, for one, builds FragmentContainerBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if("layout/activity_launcher_0".equals(tag)) {
            return new FragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONREQUEST: {
          if("layout/activity_permission_request_0".equals(tag)) {
            return new BottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYCONSENTS: {
          if("layout/activity_policy_consents_0".equals(tag)) {
            return new ConstraintRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_consents is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFIRSTDOWNLOADBONUS: {
          if("layout/dialog_fragment_first_download_bonus_0".equals(tag)) {
            return new CardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_first_download_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFIRSTLOGIN: {
          if("layout/dialog_fragment_first_login_0".equals(tag)) {
            return new FourTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_first_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONREQUEST: {
          if("layout/fragment_permission_request_0".equals(tag)) {
            return new ProgressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICYCONSENTS: {
          if("layout/fragment_policy_consents_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy_consents is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if("layout/fragment_tutorial_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYCHECKPOINT: {
          if("layout/item_dummy_checkpoint_0".equals(tag)) {
            return new ShapeableCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_checkpoint is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYMILE: {
          if("layout/item_dummy_mile_0".equals(tag)) {
            return new ImageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_mile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYPROGRESS: {
          if("layout/item_dummy_progress_0".equals(tag)) {
            return new ItemDummyMileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYRALLY: {
          if("layout/item_dummy_rally_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_rally is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYRALLYFITNESS: {
          if("layout/item_dummy_rally_fitness_0".equals(tag)) {
            return new ItemDummyRallyFitnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_rally_fitness is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUMMYSTART: {
          if("layout/item_dummy_start_0".equals(tag)) {
            return new ShapeableImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dummy_start is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, such as the 0 that getLayoutId
    // returns for an unknown tag.
    return null;
  }

  /**
   * Builds no binding from a view array: it returns null for a null or empty array and in every
   * case that doesn't throw. For a known layout it still requires a tag on the first view and
   * throws a RuntimeException if that tag is missing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: maps a root view tag to its LayoutIds value, giving
   * 0 for a null or unknown tag, which getDataBinder then treats as no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag table in its own nested class, so the map is built when getLayoutId first
   * touches it rather than when the outer class loads; it is abstract and never instantiated.
   */
  private abstract static class LayoutTags {
    /**
     * Each key must be exactly the tag string its case in getDataBinder compares against, or
     * getLayoutId and getDataBinder disagree about the same view.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(14);

    static {
      tagToLayoutId.put("layout/activity_launcher_0", LayoutIds.activityLauncher);
      tagToLayoutId.put("layout/activity_permission_request_0", LayoutIds.activityPermissionRequest);
      tagToLayoutId.put("layout/activity_policy_consents_0", LayoutIds.activityPolicyConsents);
      tagToLayoutId.put("layout/dialog_fragment_first_download_bonus_0", LayoutIds.dialogFragmentFirstDownloadBonus);
      tagToLayoutId.put("layout/dialog_fragment_first_login_0", LayoutIds.dialogFragmentFirstLogin);
      tagToLayoutId.put("layout/fragment_permission_request_0", LayoutIds.fragmentPermissionRequest);
      tagToLayoutId.put("layout/fragment_policy_consents_0", LayoutIds.fragmentPolicyConsents);
      tagToLayoutId.put("layout/fragment_tutorial_0", LayoutIds.fragmentTutorial);
      tagToLayoutId.put("layout/item_dummy_checkpoint_0", LayoutIds.itemDummyCheckpoint);
      tagToLayoutId.put("layout/item_dummy_mile_0", LayoutIds.itemDummyMile);
      tagToLayoutId.put("layout/item_dummy_progress_0", LayoutIds.itemDummyProgress);
      tagToLayoutId.put("layout/item_dummy_rally_0", LayoutIds.itemDummyRally);
      tagToLayoutId.put("layout/item_dummy_rally_fitness_0", LayoutIds.itemDummyRallyFitness);
      tagToLayoutId.put("layout/item_dummy_start_0", LayoutIds.itemDummyStart);
    }
  }

  /**
   * Returns the name for a BR id; only id 0 is known, giving _all, and SparseArray.get returns
   * null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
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
