/*
 * Resolves a view and layout resource id into the binding for one of this module's eight layouts,
 * and resolves layout tag strings back to resource ids. A resource id is first turned into a local
 * code by layoutIdToCode, the code picks a switch case, and the view's tag must then equal the
 * expected string before a binding is built. Unknown layout ids return null, leaving other mappers
 * to handle them, and the four mappers from collectDependencies are returned for that purpose.
 */
package jp.sytatro.walk.template.mypage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import aq.MyPageLayouts;

import cq.FragmentMyPageBinding;
import cq.InquiryActivityBinding;
import cq.ItemMyPageBinding;
import cq.ItemMyPageFitnessBinding;
import cq.ItemMyPageHeaderBinding;
import cq.ItemMyPageMemberStateBinding;
import cq.ItemMyPageWithActionBinding;
import cq.UnsubscribeActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes begin at 1 because SparseIntArray.get answers 0 for absent keys, and getDataBinder
   * treats 0 as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYINQUIRY = 1;

  private static final int LAYOUT_ACTIVITYUNSUBSCRIBE = 2;

  private static final int LAYOUT_FRAGMENTMYPAGE = 3;

  private static final int LAYOUT_ITEMMYPAGE = 4;

  private static final int LAYOUT_ITEMMYPAGEFITNESS = 5;

  private static final int LAYOUT_ITEMMYPAGEHEADER = 6;

  private static final int LAYOUT_ITEMMYPAGEMEMBERSTATE = 7;

  private static final int LAYOUT_ITEMMYPAGEWITHACTION = 8;

  // Maps layout resource ids to the local codes used in the switches below
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(8);

  static {
    // Each of the eight constants above gets exactly one entry. An id missing here makes
    // getDataBinder return null rather than a binding.
    layoutIdToCode.put(MyPageLayouts.ACTIVITY_INQUIRY, LAYOUT_ACTIVITYINQUIRY);
    layoutIdToCode.put(MyPageLayouts.ACTIVITY_UNSUBSCRIBE, LAYOUT_ACTIVITYUNSUBSCRIBE);
    layoutIdToCode.put(MyPageLayouts.FRAGMENT_MYPAGE, LAYOUT_FRAGMENTMYPAGE);
    layoutIdToCode.put(MyPageLayouts.ITEM_MYPAGE, LAYOUT_ITEMMYPAGE);
    layoutIdToCode.put(MyPageLayouts.ITEM_MYPAGE_FITNESS, LAYOUT_ITEMMYPAGEFITNESS);
    layoutIdToCode.put(MyPageLayouts.ITEM_MYPAGE_HEADER, LAYOUT_ITEMMYPAGEHEADER);
    layoutIdToCode.put(MyPageLayouts.ITEM_MYPAGE_MEMBER_STATE, LAYOUT_ITEMMYPAGEMEMBERSTATE);
    layoutIdToCode.put(MyPageLayouts.ITEM_MYPAGE_WITH_ACTION, LAYOUT_ITEMMYPAGEWITHACTION);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list of four mappers on each call, sized to match the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
    result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, MyPageLayouts.ITEM_MYPAGE_HEADER gives 6 and selects the
    // LAYOUT_ITEMMYPAGEHEADER case. An unlisted id gives 0 and skips to return null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked against a fixed string per layout; a view without a tag can't be
      // checked, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINQUIRY: {
          // Only this exact string passes; any other tag, including one belonging to a different
          // layout, reaches the IllegalArgumentException below.
          if ("layout/activity_inquiry_0".equals(tag)) {
            return new InquiryActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSUBSCRIBE: {
          if ("layout/activity_unsubscribe_0".equals(tag)) {
            return new UnsubscribeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unsubscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPAGE: {
          if ("layout/fragment_mypage_0".equals(tag)) {
            return new FragmentMyPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGE: {
          if ("layout/item_mypage_0".equals(tag)) {
            return new ItemMyPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mypage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEFITNESS: {
          if ("layout/item_mypage_fitness_0".equals(tag)) {
            return new ItemMyPageFitnessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mypage_fitness is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEHEADER: {
          if ("layout/item_mypage_header_0".equals(tag)) {
            return new ItemMyPageHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mypage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEMEMBERSTATE: {
          if ("layout/item_mypage_member_state_0".equals(tag)) {
            return new ItemMyPageMemberStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mypage_member_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPAGEWITHACTION: {
          if ("layout/item_mypage_with_action_0".equals(tag)) {
            return new ItemMyPageWithActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mypage_with_action is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from layoutIdToCode, since each known code returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays give null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. With no cases in the switch below, this overload either throws
      // on a missing tag or returns null.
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
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Filled lazily, on the first lookup of a non-null tag. Its keys must stay identical to the
   * strings compared in getDataBinder.
   */
  private static abstract class LayoutTagMap {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(8);
    static {
      tagToLayoutId.put("layout/activity_inquiry_0", MyPageLayouts.ACTIVITY_INQUIRY);
      tagToLayoutId.put("layout/activity_unsubscribe_0", MyPageLayouts.ACTIVITY_UNSUBSCRIBE);
      tagToLayoutId.put("layout/fragment_mypage_0", MyPageLayouts.FRAGMENT_MYPAGE);
      tagToLayoutId.put("layout/item_mypage_0", MyPageLayouts.ITEM_MYPAGE);
      tagToLayoutId.put("layout/item_mypage_fitness_0", MyPageLayouts.ITEM_MYPAGE_FITNESS);
      tagToLayoutId.put("layout/item_mypage_header_0", MyPageLayouts.ITEM_MYPAGE_HEADER);
      tagToLayoutId.put("layout/item_mypage_member_state_0", MyPageLayouts.ITEM_MYPAGE_MEMBER_STATE);
      tagToLayoutId.put("layout/item_mypage_with_action_0", MyPageLayouts.ITEM_MYPAGE_WITH_ACTION);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; every other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
