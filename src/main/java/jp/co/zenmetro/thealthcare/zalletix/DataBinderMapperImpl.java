/*
 * Resolves data-binding objects for five special-contract layouts: procedure and status
 * activities, plus procedure, procedure-completed and status fragments. Any layout this mapper
 * doesn't know goes to the base adapters mapper and the three core mappers from
 * collectDependencies. getDataBinder turns the layout id into an index from 1 to 5 through
 * layoutIds. It then requires the root view's tag to equal that layout's tag string before it
 * builds the binding. The tag strings use special_contract names while the binding classes are
 * named differently, so matching depends only on the tag text. getLayoutId does the reverse
 * lookup, and convertBrIdToString knows only id 0.
 */
package jp.co.zenmetro.thealthcare.zalletix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import contract.SpecialContractLayouts;

import contractbinding.ActivityZalleTixProcedureBinding;
import contractbinding.ActivityZalleTixStatusBinding;
import contractbinding.FragmentZalleTixProcedureBinding;
import contractbinding.FragmentZalleTixProcedureCompletedBinding;
import contractbinding.FragmentZalleTixStatusBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding index checked in getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    /**
     * Lazy holder: the tag map is built on the first getLayoutId call, because a nested class is
     * initialised on first use.
     */
    private static abstract class LayoutTagHolder {
        static final HashMap<String, Integer> layoutTags = new HashMap<>(5);

        static {
            layoutTags.put("layout/activity_special_contract_procedure_0", Integer.valueOf(SpecialContractLayouts.activityZalleTixProcedure));
            layoutTags.put("layout/activity_special_contract_status_0", Integer.valueOf(SpecialContractLayouts.activityZalleTixStatus));
            layoutTags.put("layout/fragment_special_contract_procedure_0", Integer.valueOf(SpecialContractLayouts.fragmentZalleTixProcedure));
            layoutTags.put("layout/fragment_special_contract_procedure_completed_0", Integer.valueOf(SpecialContractLayouts.fragmentZalleTixProcedureCompleted));
            layoutTags.put("layout/fragment_special_contract_status_0", Integer.valueOf(SpecialContractLayouts.fragmentZalleTixStatus));
        }
    }

    static {
        // Indexes 1 to 5 must match the branches in getDataBinder. SparseIntArray.get returns 0
        // for any id not put here, which marks the layout as unknown to this mapper.
        layoutIds.put(SpecialContractLayouts.activityZalleTixProcedure, 1);
        layoutIds.put(SpecialContractLayouts.activityZalleTixStatus, 2);
        layoutIds.put(SpecialContractLayouts.fragmentZalleTixProcedure, 3);
        layoutIds.put(SpecialContractLayouts.fragmentZalleTixProcedureCompleted, 4);
        layoutIds.put(SpecialContractLayouts.fragmentZalleTixStatus, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 equals the four mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // An unknown layout gives 0 and returns null, so another mapper can answer.
        if (index > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index == 1) {
                if ("layout/activity_special_contract_procedure_0".equals(tag)) {
                    return new ActivityZalleTixProcedureBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_special_contract_procedure is invalid. Received: " + tag);
            } else if (index == 2) {
                if ("layout/activity_special_contract_status_0".equals(tag)) {
                    return new ActivityZalleTixStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_special_contract_status is invalid. Received: " + tag);
            } else if (index == 3) {
                if ("layout/fragment_special_contract_procedure_0".equals(tag)) {
                    return new FragmentZalleTixProcedureBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_special_contract_procedure is invalid. Received: " + tag);
            } else if (index == 4) {
                // Example: SpecialContractLayouts.fragmentZalleTixProcedureCompleted gives index
                // 4. A root tagged layout/fragment_special_contract_procedure_completed_0 yields
                // the procedure-completed fragment binding, and any other non-null tag throws
                // IllegalArgumentException.
                if ("layout/fragment_special_contract_procedure_completed_0".equals(tag)) {
                    return new FragmentZalleTixProcedureCompletedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_special_contract_procedure_completed is invalid. Received: " + tag);
            } else if (index == 5) {
                if ("layout/fragment_special_contract_status_0".equals(tag)) {
                    return new FragmentZalleTixStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_special_contract_status is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Never returns a binding. It throws only when the layout is known here and the first view
        // has no tag; a null or empty array returns null.
        if (!(views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag or one not in the map gives 0. The lookup runs only for a non-null tag.
        if (tag == null || (num = LayoutTagHolder.layoutTags.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as _all; any other id gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
