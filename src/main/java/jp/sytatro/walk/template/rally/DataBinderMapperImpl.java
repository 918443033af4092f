/*
 * Maps this module's 25 data binding layouts to their binding classes and back. getDataBinder
 * turns a layout id into a case index through layoutIds. It then checks that the root view's tag
 * is exactly that layout's tag string and constructs the binding class paired with it; ids not
 * listed give null. getLayoutId does the reverse, from tag string to layout id, through
 * LayoutTagLookup. convertBrIdToString resolves two binding variable ids to names.
 * collectDependencies lists four other mappers for the data binding library to consult alongside
 * this one.
 */
package jp.sytatro.walk.template.rally;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding4.CardLayoutBindingImpl;
import app.databinding4.ScreenLayoutBindingImpl;
import app.databinding4.DetailRowBindingImpl;
import app.databinding4.EventDetailBindingImpl;
import app.databinding4.RallyItemBinding;
import app.databinding4.FitnessBinding;
import app.databinding4.ListBinding;
import app.databinding4.HeaderBinding;
import app.databinding4.RecyclerProgressBinding;
import app.databinding4.ChipScrollItemBinding;
import app.databinding4.TabPagerItemBinding;
import app.databinding4.CardInfoItemBinding;
import app.databinding4.ImageTextItemBinding;
import app.databinding4.ShapedCardBindingImpl;
import app.databinding4.RecyclerScreenBindingImpl;
import app.databinding4.ThumbnailRowBindingImpl;
import app.databinding4.TitleRowBindingImpl;
import app.databinding4.RallyFitnessBinding;
import app.databinding4.MileBinding;
import app.databinding4.StatusBinding;
import app.databinding4.IconBinding;
import app.databinding4.MileItemBinding;
import app.databinding4.ShapeImageItemBinding;
import app.databinding4.ShapeImageTextItemBinding;
import app.databinding4.FrameTextItemBinding;
import app.navigation.args.LayoutIds;

/**
 * Holds no instance state. Every lookup reads static tables filled once, when this class or its
 * nested holders load.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Layout id to the case index used in getDataBinder.
   private static final SparseIntArray layoutIds = new SparseIntArray(25);

   static {
      // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
      // for "not listed here".
      layoutIds.put(LayoutIds.activity_rally_detail, 1);
      layoutIds.put(LayoutIds.activity_rally_tab, 2);
      layoutIds.put(LayoutIds.dialog_fragment_campaign_rally_appeal, 3);
      layoutIds.put(LayoutIds.dialog_fragment_campaign_rally_check_point, 4);
      layoutIds.put(LayoutIds.dialog_fragment_check_point, 5);
      layoutIds.put(LayoutIds.dialog_fragment_explain_google_fit, 6);
      layoutIds.put(LayoutIds.fragment_rally, 7);
      layoutIds.put(LayoutIds.fragment_rally_campaign, 8);
      layoutIds.put(LayoutIds.fragment_rally_detail, 9);
      layoutIds.put(LayoutIds.fragment_rally_finished, 10);
      layoutIds.put(LayoutIds.fragment_rally_tab, 11);
      layoutIds.put(LayoutIds.item_campaign_rally_list, 12);
      layoutIds.put(LayoutIds.item_campaign_start, 13);
      layoutIds.put(LayoutIds.item_checkpoint, 14);
      layoutIds.put(LayoutIds.item_grid, 15);
      layoutIds.put(LayoutIds.item_mile, 16);
      layoutIds.put(LayoutIds.item_progress, 17);
      layoutIds.put(LayoutIds.item_rally, 18);
      layoutIds.put(LayoutIds.item_rally_detail_grid, 19);
      layoutIds.put(LayoutIds.item_rally_detail_header, 20);
      layoutIds.put(LayoutIds.item_rally_detail_next_arrow, 21);
      layoutIds.put(LayoutIds.item_rally_fitness, 22);
      layoutIds.put(LayoutIds.item_rally_list_grid, 23);
      layoutIds.put(LayoutIds.item_start, 24);
      // An added layout needs a new index here, a matching case in getDataBinder and a tag in
      // LayoutTagLookup, all kept in step; the capacity of 25 is only a size hint.
      layoutIds.put(LayoutIds.view_rally_category_tag, 25);
   }

   @Override
   public List collectDependencies() {
      // The list keeps insertion order: the library's base adapters mapper first, then the domain,
      // infrastructure and presentation mappers.
      ArrayList mappers = new ArrayList(4);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
      mappers.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
      mappers.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
      return mappers;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, fragment_rally gives 7, while a layout id not put above gives 0 and falls
      // through to return null.
      int index = layoutIds.get(layoutId);
      if (index > 0) {
         Object tag = view.getTag();
         // A listed layout with an untagged root fails here, before any case is chosen.
         if (tag == null) {
            throw new RuntimeException("view must have a tag");
         }

         switch(index) {
         case 1:
            // The tag must equal this string exactly. A view tagged
            // "layout/activity_rally_detail_0" becomes a CardLayoutBindingImpl built from the
            // given component and view.
            if ("layout/activity_rally_detail_0".equals(tag)) {
               return new CardLayoutBindingImpl(component, view);
            }

            // Cases 1 and 2 build the message with StringBuilder and the rest use concatenation,
            // but the text has the same form: the layout name, then "is invalid. Received: " and
            // the tag's string form.
            StringBuilder detailMessage = new StringBuilder();
            detailMessage.append("The tag for activity_rally_detail is invalid. Received: ");
            detailMessage.append(tag);
            throw new IllegalArgumentException(detailMessage.toString());
         case 2:
            if ("layout/activity_rally_tab_0".equals(tag)) {
               return new ScreenLayoutBindingImpl(component, view);
            }

            StringBuilder tabMessage = new StringBuilder();
            tabMessage.append("The tag for activity_rally_tab is invalid. Received: ");
            tabMessage.append(tag);
            throw new IllegalArgumentException(tabMessage.toString());
         // A tag from another layout also fails. An appeal-dialog id with a view tagged
         // "layout/item_rally_0" throws IllegalArgumentException rather than returning the
         // item_rally binding.
         case 3:
            if ("layout/dialog_fragment_campaign_rally_appeal_0".equals(tag)) {
               return new DetailRowBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for dialog_fragment_campaign_rally_appeal is invalid. Received: " + tag);
         case 4:
            if ("layout/dialog_fragment_campaign_rally_check_point_0".equals(tag)) {
               return new EventDetailBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for dialog_fragment_campaign_rally_check_point is invalid. Received: " + tag);
         case 5:
            if ("layout/dialog_fragment_check_point_0".equals(tag)) {
               // Binding classes without the Impl suffix are built the same way, from the
               // component and the root view.
               return new RallyItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for dialog_fragment_check_point is invalid. Received: " + tag);
         case 6:
            if ("layout/dialog_fragment_explain_google_fit_0".equals(tag)) {
               return new FitnessBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for dialog_fragment_explain_google_fit is invalid. Received: " + tag);
         case 7:
            if ("layout/fragment_rally_0".equals(tag)) {
               return new ListBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_rally is invalid. Received: " + tag);
         // Each case pairs one layout with one binding class; the pairing is fixed by this switch,
         // not by matching names.
         case 8:
            if ("layout/fragment_rally_campaign_0".equals(tag)) {
               return new HeaderBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_rally_campaign is invalid. Received: " + tag);
         case 9:
            if ("layout/fragment_rally_detail_0".equals(tag)) {
               return new RecyclerProgressBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_rally_detail is invalid. Received: " + tag);
         case 10:
            if ("layout/fragment_rally_finished_0".equals(tag)) {
               return new ChipScrollItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_rally_finished is invalid. Received: " + tag);
         // Index 11 comes from fragment_rally_tab, so only a root tagged
         // "layout/fragment_rally_tab_0" yields a TabPagerItemBinding.
         case 11:
            if ("layout/fragment_rally_tab_0".equals(tag)) {
               return new TabPagerItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for fragment_rally_tab is invalid. Received: " + tag);
         case 12:
            if ("layout/item_campaign_rally_list_0".equals(tag)) {
               return new CardInfoItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_campaign_rally_list is invalid. Received: " + tag);
         case 13:
            if ("layout/item_campaign_start_0".equals(tag)) {
               return new ImageTextItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_campaign_start is invalid. Received: " + tag);
         case 14:
            if ("layout/item_checkpoint_0".equals(tag)) {
               return new ShapedCardBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for item_checkpoint is invalid. Received: " + tag);
         case 15:
            if ("layout/item_grid_0".equals(tag)) {
               return new RecyclerScreenBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for item_grid is invalid. Received: " + tag);
         case 16:
            if ("layout/item_mile_0".equals(tag)) {
               return new ThumbnailRowBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for item_mile is invalid. Received: " + tag);
         case 17:
            if ("layout/item_progress_0".equals(tag)) {
               return new TitleRowBindingImpl(component, view);
            }

            throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
         // As in every case, a wrong tag is reported with its received value, e.g. "The tag for
         // item_rally is invalid. Received: layout/item_mile_0".
         case 18:
            if ("layout/item_rally_0".equals(tag)) {
               return new RallyFitnessBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally is invalid. Received: " + tag);
         case 19:
            if ("layout/item_rally_detail_grid_0".equals(tag)) {
               return new MileBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally_detail_grid is invalid. Received: " + tag);
         case 20:
            if ("layout/item_rally_detail_header_0".equals(tag)) {
               return new StatusBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally_detail_header is invalid. Received: " + tag);
         case 21:
            if ("layout/item_rally_detail_next_arrow_0".equals(tag)) {
               return new IconBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally_detail_next_arrow is invalid. Received: " + tag);
         case 22:
            if ("layout/item_rally_fitness_0".equals(tag)) {
               return new MileItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally_fitness is invalid. Received: " + tag);
         case 23:
            if ("layout/item_rally_list_grid_0".equals(tag)) {
               return new ShapeImageItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_rally_list_grid is invalid. Received: " + tag);
         case 24:
            if ("layout/item_start_0".equals(tag)) {
               return new ShapeImageTextItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for item_start is invalid. Received: " + tag);
         // Index 25 is the highest in layoutIds, so this is the last case that can match.
         case 25:
            if ("layout/view_rally_category_tag_0".equals(tag)) {
               return new FrameTextItemBinding(component, view);
            }

            throw new IllegalArgumentException("The tag for view_rally_category_tag is invalid. Received: " + tag);
         // Cannot be reached: indexes from layoutIds are 1 to 25, and each has a case that returns
         // or throws.
         default:
            break;
         }
      }

      // Reached only when layoutId is not in layoutIds.
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // A null or empty array returns null at once, before any lookup.
      if (views != null && views.length != 0) {
         // For a listed layout, the first view must still carry a tag or RuntimeException is
         // thrown. Either way this overload returns null.
         if (layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }
         }

         return null;
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String tag) {
      int layoutId;
      // A null tag maps to 0 without touching the map.
      if (tag == null) {
         layoutId = 0;
      } else {
         // For example, "layout/item_mile_0" finds LayoutIds.item_mile, while "layout/item_mile_1"
         // or any unknown tag finds null and gives 0.
         Integer found = (Integer)LayoutTagLookup.tagToLayoutId.get(tag);
         if (found == null) {
            layoutId = 0;
         } else {
            // The Integer is unboxed; it cannot be null here because of the check above.
            layoutId = found;
         }
      }

      return layoutId;
   }

   /**
    * Keeping the reverse table in its own class means the map is filled when getLayoutId first
    * reads it, not when DataBinderMapperImpl loads.
    */
   private abstract static class LayoutTagLookup {
      /**
       * Raw HashMap from tag string to Integer layout id. Its 25 keys are exactly the tags
       * getDataBinder accepts.
       */
      static final HashMap tagToLayoutId = new HashMap(25);

      static {
         tagToLayoutId.put("layout/activity_rally_detail_0", LayoutIds.activity_rally_detail);
         tagToLayoutId.put("layout/activity_rally_tab_0", LayoutIds.activity_rally_tab);
         tagToLayoutId.put("layout/dialog_fragment_campaign_rally_appeal_0", LayoutIds.dialog_fragment_campaign_rally_appeal);
         tagToLayoutId.put("layout/dialog_fragment_campaign_rally_check_point_0", LayoutIds.dialog_fragment_campaign_rally_check_point);
         tagToLayoutId.put("layout/dialog_fragment_check_point_0", LayoutIds.dialog_fragment_check_point);
         tagToLayoutId.put("layout/dialog_fragment_explain_google_fit_0", LayoutIds.dialog_fragment_explain_google_fit);
         tagToLayoutId.put("layout/fragment_rally_0", LayoutIds.fragment_rally);
         tagToLayoutId.put("layout/fragment_rally_campaign_0", LayoutIds.fragment_rally_campaign);
         tagToLayoutId.put("layout/fragment_rally_detail_0", LayoutIds.fragment_rally_detail);
         tagToLayoutId.put("layout/fragment_rally_finished_0", LayoutIds.fragment_rally_finished);
         tagToLayoutId.put("layout/fragment_rally_tab_0", LayoutIds.fragment_rally_tab);
         tagToLayoutId.put("layout/item_campaign_rally_list_0", LayoutIds.item_campaign_rally_list);
         tagToLayoutId.put("layout/item_campaign_start_0", LayoutIds.item_campaign_start);
         tagToLayoutId.put("layout/item_checkpoint_0", LayoutIds.item_checkpoint);
         tagToLayoutId.put("layout/item_grid_0", LayoutIds.item_grid);
         tagToLayoutId.put("layout/item_mile_0", LayoutIds.item_mile);
         tagToLayoutId.put("layout/item_progress_0", LayoutIds.item_progress);
         tagToLayoutId.put("layout/item_rally_0", LayoutIds.item_rally);
         tagToLayoutId.put("layout/item_rally_detail_grid_0", LayoutIds.item_rally_detail_grid);
         tagToLayoutId.put("layout/item_rally_detail_header_0", LayoutIds.item_rally_detail_header);
         tagToLayoutId.put("layout/item_rally_detail_next_arrow_0", LayoutIds.item_rally_detail_next_arrow);
         tagToLayoutId.put("layout/item_rally_fitness_0", LayoutIds.item_rally_fitness);
         tagToLayoutId.put("layout/item_rally_list_grid_0", LayoutIds.item_rally_list_grid);
         tagToLayoutId.put("layout/item_start_0", LayoutIds.item_start);
         tagToLayoutId.put("layout/view_rally_category_tag_0", LayoutIds.view_rally_category_tag);
      }
   }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not stored below, so only 0 and 1 resolve to a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Loaded on the first call of convertBrIdToString. It holds names for binding variable ids 0 and
   * 1 only.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }
}
