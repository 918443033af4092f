/*
 * Maps the first-call module's eleven layouts to their data-binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local number.
 * getDataBinder switches on that number, checks the root view's tag against the expected string
 * and builds the matching binding. getLayoutId goes the other way, from tag string to layout
 * resource id through LayoutTagLookup, and collectDependencies lists the other modules' mappers.
 * The tag strings in getDataBinder and in LayoutTagLookup must stay identical, or a layout found
 * by its tag will be rejected when it is bound.
 */
package jp.sytatro.walk.template.firstcall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res2.LayoutIds;

import app.ui2.ConstraintBindingImpl;
import app.ui2.ProgressListBindingImpl;
import app.ui2.EditorBindingImpl;
import app.ui2.ItemDetailHeaderBinding;
import app.ui2.ItemDetailMeBinding;
import app.ui2.ItemHistoryListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYCREATEFIRSTCALL = 1;

  private static final int LAYOUT_ACTIVITYDETAILFIRSTCALL = 2;

  private static final int LAYOUT_ACTIVITYFIRSTCALLCONSULTATIONHISTORY = 3;

  private static final int LAYOUT_DIALOGFRAGMENTFIRSTCALLCONSULTCONFIRM = 4;

  private static final int LAYOUT_FRAGMENTFIRSTCALLCONSULTATIONHISTORY = 5;

  private static final int LAYOUT_FRAGMENTFIRSTCALLCREATECONSULTATION = 6;

  private static final int LAYOUT_FRAGMENTFIRSTCALLDETAILCONSULTATION = 7;

  private static final int LAYOUT_ITEMDETAILCONSULTANT = 8;

  private static final int LAYOUT_ITEMDETAILHEADER = 9;

  private static final int LAYOUT_ITEMDETAILME = 10;

  private static final int LAYOUT_ITEMHISTORYLIST = 11;

  /**
   * Sized for the eleven entries put in below: each layout resource id is a key, and its local
   * number is the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_create_first_call, LAYOUT_ACTIVITYCREATEFIRSTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_detail_first_call, LAYOUT_ACTIVITYDETAILFIRSTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_firstcall_consultation_history, LAYOUT_ACTIVITYFIRSTCALLCONSULTATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_fragment_firstcall_consult_confirm, LAYOUT_DIALOGFRAGMENTFIRSTCALLCONSULTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_firstcall_consultation_history, LAYOUT_FRAGMENTFIRSTCALLCONSULTATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_firstcall_create_consultation, LAYOUT_FRAGMENTFIRSTCALLCREATECONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_firstcall_detail_consultation, LAYOUT_FRAGMENTFIRSTCALLDETAILCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_consultant, LAYOUT_ITEMDETAILCONSULTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_header, LAYOUT_ITEMDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_detail_me, LAYOUT_ITEMDETAILME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_history_list, LAYOUT_ITEMHISTORYLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the four mappers added below: those of the base-adapters library and
    // the core domain, infrastructure and presentation modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For an id not in the table the lookup yields 0, the if is skipped and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so it fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a layoutId equal to LayoutIds.item_history_list maps to 11. The view's tag must
      // then be "layout/item_history_list_0", and an ItemHistoryListBinding is returned. Any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEFIRSTCALL: {
          // The trailing _0 is part of the exact string compared with equals; no other suffix is
          // accepted for this layout.
          if ("layout/activity_create_first_call_0".equals(tag)) {
            return new ConstraintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_first_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILFIRSTCALL: {
          if ("layout/activity_detail_first_call_0".equals(tag)) {
            return new app.ui2.ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_first_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTCALLCONSULTATIONHISTORY: {
          if ("layout/activity_firstcall_consultation_history_0".equals(tag)) {
            return new app.ui2.FrameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_firstcall_consultation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTFIRSTCALLCONSULTCONFIRM: {
          if ("layout/dialog_fragment_firstcall_consult_confirm_0".equals(tag)) {
            return new app.ui2.DetailTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_firstcall_consult_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTCALLCONSULTATIONHISTORY: {
          if ("layout/fragment_firstcall_consultation_history_0".equals(tag)) {
            return new app.ui2.ScrollListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firstcall_consultation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTCALLCREATECONSULTATION: {
          if ("layout/fragment_firstcall_create_consultation_0".equals(tag)) {
            return new app.ui2.FormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firstcall_create_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTCALLDETAILCONSULTATION: {
          if ("layout/fragment_firstcall_detail_consultation_0".equals(tag)) {
            return new ProgressListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firstcall_detail_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILCONSULTANT: {
          if ("layout/item_detail_consultant_0".equals(tag)) {
            return new EditorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_consultant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILHEADER: {
          if ("layout/item_detail_header_0".equals(tag)) {
            return new ItemDetailHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILME: {
          if ("layout/item_detail_me_0".equals(tag)) {
            return new ItemDetailMeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYLIST: {
          if ("layout/item_history_list_0".equals(tag)) {
            return new ItemHistoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_history_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup table; every handled number from 1 to
    // 11 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Several root views arrive here; only the first one's tag is inspected below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view carries a tag. No case builds a
    // binding from several views, so the method returns null whether or not the layout is known.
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
    // A null or unknown tag yields 0, the same value the id lookup uses for a layout this module
    // does not define.
    if (tag == null) {
      return 0;
    }
    // The null check is needed because unboxing a missing Integer would throw a
    // NullPointerException.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keeping the map in a nested class defers building it until the first getLayoutId call, because
   * Java initializes a class on first use of its static field.
   */
  private static abstract class LayoutTagLookup {
    /**
     * Keys are the exact root-view tag strings. Values are the layout resource ids from LayoutIds,
     * the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap(11);
    static {
        layoutIdsByTag.put("layout/activity_create_first_call_0", LayoutIds.activity_create_first_call);
        layoutIdsByTag.put("layout/activity_detail_first_call_0", LayoutIds.activity_detail_first_call);
        layoutIdsByTag.put("layout/activity_firstcall_consultation_history_0", LayoutIds.activity_firstcall_consultation_history);
        layoutIdsByTag.put("layout/dialog_fragment_firstcall_consult_confirm_0", LayoutIds.dialog_fragment_firstcall_consult_confirm);
        layoutIdsByTag.put("layout/fragment_firstcall_consultation_history_0", LayoutIds.fragment_firstcall_consultation_history);
        layoutIdsByTag.put("layout/fragment_firstcall_create_consultation_0", LayoutIds.fragment_firstcall_create_consultation);
        layoutIdsByTag.put("layout/fragment_firstcall_detail_consultation_0", LayoutIds.fragment_firstcall_detail_consultation);
        layoutIdsByTag.put("layout/item_detail_consultant_0", LayoutIds.item_detail_consultant);
        layoutIdsByTag.put("layout/item_detail_header_0", LayoutIds.item_detail_header);
        layoutIdsByTag.put("layout/item_detail_me_0", LayoutIds.item_detail_me);
        layoutIdsByTag.put("layout/item_history_list_0", LayoutIds.item_history_list);
      }
  }

  /**
   * Maps binding-variable ids to names; this module registers only the catch-all entry at id 0.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
