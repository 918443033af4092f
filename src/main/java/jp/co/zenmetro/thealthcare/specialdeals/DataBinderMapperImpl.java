/*
 * Builds data-binding objects for the one layout this module registers, and lists the mapper
 * classes of the library and core modules that are consulted alongside it. getLayoutId turns a
 * layout tag into a layout id through LayoutTagHolder. getDataBinder turns that id into a local
 * case number through layoutIds, checks the root view's tag, and creates the binding. The
 * multi-view variant runs the same checks but never builds a binding. convertBrIdToString knows
 * only BR id 0.
 */
package jp.co.zenmetro.thealthcare.specialdeals;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each generated layout id to a local case number for the switch in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not registered
     * here.
     */
    private static final SparseIntArray layoutIds;

    static {
        final SparseIntArray sparseIntArray = (layoutIds = new SparseIntArray(1));
        sparseIntArray.put(dealsmodule.GeneratedLayouts.ACTIVITY_SPECIAL_DEALS, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below.
        final ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
        mappers.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
        mappers.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
            final int layoutId) {
        final int n = DataBinderMapperImpl.layoutIds.get(layoutId);
        // Layouts that are not registered here give null before the view is touched.
        if (n <= 0) {
            return null;
        }
        // The tag tells which inflated variant of the layout this view came from, so a view
        // without one is rejected with an exception.
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (n) {
            case 1: {
                // The tag must match exactly. A view tagged with another variant suffix reaches
                // the IllegalArgumentException below.
                if ("layout/activity_special_deals_0".equals(tag)) {
                    return new dealsbinding.SpecialDealsActivityBinding(component, view);
                }
                throw new IllegalArgumentException(
                        "The tag for activity_special_deals is invalid. Received: " + tag);
            }
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array,
            final int layoutId) {
        // A null or empty array returns null here, so array[0] below always exists.
        if (array == null || array.length == 0) {
            return null;
        }
        if (DataBinderMapperImpl.layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Even when the id is registered and the tag is present, this method returns null, because
        // no layout here is bound from several root views.
        if (array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(final String s) {
        // A null tag returns 0, the same result as an unknown tag.
        if (s == null) {
            return 0;
        }
        final Integer n = LayoutTagHolder.tagToLayoutId.get(s);
        return (n == null) ? 0 : n;
    }

    /**
     * The map sits in a holder class, so it is built when getLayoutId first reads it rather than
     * when the mapper class loads.
     */
    private abstract static class LayoutTagHolder {
        static final HashMap<String, Integer> tagToLayoutId;

        static {
            final HashMap<String, Integer> hashMap = tagToLayoutId = new HashMap<String, Integer>(
                    1);
            hashMap.put("layout/activity_special_deals_0",
                    dealsmodule.GeneratedLayouts.ACTIVITY_SPECIAL_DEALS);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
