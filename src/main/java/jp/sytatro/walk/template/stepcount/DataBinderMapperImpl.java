/*
 * Resolves data-binding classes for the step-count screens and list items. A layout resource id is
 * first turned into a local index from 1 to 7 through layoutIdLookup. The view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId walks the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * collectDependencies names the mappers that cover layouts outside this set. The tables are static
 * and filled once in class initializers, so instances carry no state of their own.
 */
package jp.sytatro.walk.template.stepcount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stepcountmodule.StepCountLayoutIds;
import stepcountbinding.ActivityStepCountHistoryBinding;
import stepcountbinding.FragmentStepCountChartBinding;
import stepcountbinding.FragmentStepCountHistoryBinding;
import stepcountbinding.ItemChartBinding;
import stepcountbinding.ItemChartHeaderBinding;
import stepcountbinding.ItemHistoryChartFitnessBinding;
import stepcountbinding.ItemStepCountBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are StepCountLayoutIds resource ids and values are the switch indexes below.
     * SparseIntArray.get returns 0 for a missing key, which is why the indexes start at 1.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(7);

    static {
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_ACTIVITY_STEP_COUNT_HISTORY, 1);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_FRAGMENT_STEP_COUNT_CHART, 2);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_FRAGMENT_STEP_COUNT_HISTORY, 3);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_ITEM_CHART, 4);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_ITEM_CHART_HEADER, 5);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_ITEM_HISTORY_CHART_FITNESS, 6);
        layoutIdLookup.put(StepCountLayoutIds.LAYOUT_ITEM_STEP_COUNT, 7);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call with four entries: the base-adapters mapper, then the
        // domain, infrastructure and presentation core mappers.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id that is not in the table gives 0 and falls through to the null return, so a layout
        // owned by another mapper passes through untouched.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            // An untagged view throws even when the layout id matched, because the tag is what
            // confirms the view was inflated from the expected layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: LAYOUT_ITEM_CHART gives index 4, and the tag "layout/item_chart_0" builds
            // an ItemChartBinding. Any other tag string for that id throws
            // IllegalArgumentException, and the message includes the tag received.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_step_count_history_0".equals(tag)) {
                        return new ActivityStepCountHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_step_count_history is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_step_count_chart_0".equals(tag)) {
                        return new FragmentStepCountChartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_step_count_chart is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_step_count_history_0".equals(tag)) {
                        return new FragmentStepCountHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_step_count_history is invalid. Received: " + tag);
                case 4:
                    if ("layout/item_chart_0".equals(tag)) {
                        return new ItemChartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
                case 5:
                    if ("layout/item_chart_header_0".equals(tag)) {
                        return new ItemChartHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chart_header is invalid. Received: " + tag);
                case 6:
                    if ("layout/item_history_chart_fitness_0".equals(tag)) {
                        return new ItemHistoryChartFitnessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_history_chart_fitness is invalid. Received: " + tag);
                case 7:
                    if ("layout/item_step_count_0".equals(tag)) {
                        return new ItemStepCountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_step_count is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids missing from layoutIdLookup; every listed id returns a
        // binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // The array form never builds a binding. A null or empty array and an unknown id both give
        // null. A known id with an untagged first view throws, and a known id with a tagged first
        // view still returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Maps a tag such as "layout/item_step_count_0" back to
        // StepCountLayoutIds.LAYOUT_ITEM_STEP_COUNT; a null or unlisted tag returns 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Under Java class-initialization rules, this holder's table is built only when getLayoutId
     * first reads sKeys. Its seven tags mirror the ones tested in getDataBinder.
     */
    private abstract static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/activity_step_count_history_0", StepCountLayoutIds.LAYOUT_ACTIVITY_STEP_COUNT_HISTORY);
            sKeys.put("layout/fragment_step_count_chart_0", StepCountLayoutIds.LAYOUT_FRAGMENT_STEP_COUNT_CHART);
            sKeys.put("layout/fragment_step_count_history_0", StepCountLayoutIds.LAYOUT_FRAGMENT_STEP_COUNT_HISTORY);
            sKeys.put("layout/item_chart_0", StepCountLayoutIds.LAYOUT_ITEM_CHART);
            sKeys.put("layout/item_chart_header_0", StepCountLayoutIds.LAYOUT_ITEM_CHART_HEADER);
            sKeys.put("layout/item_history_chart_fitness_0", StepCountLayoutIds.LAYOUT_ITEM_HISTORY_CHART_FITNESS);
            sKeys.put("layout/item_step_count_0", StepCountLayoutIds.LAYOUT_ITEM_STEP_COUNT);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, mapped to "_all"; SparseArray.get returns null for any other id.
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
