/*
 * Resolves data-binding objects for the app module's single layout and hands every other layout to
 * the feature mappers it lists. A layout id is first turned into a small index through layoutIds.
 * getDataBinder then checks the root view's tag against the expected tag string before it builds
 * the binding, so a layout and tag that don't match fail loudly instead of binding the wrong
 * class. getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString maps
 * binding ids back to names.
 */
package jp.co.zenmetro.thealthcare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import appbinding.ActivityAppBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding index checked in getDataBinder.
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    /**
     * Lazy holder: the tag map is built only when getLayoutId first reads it, because a nested
     * class is initialised on first use.
     */
    private static abstract class LayoutTagHolder {
        static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/activity_app_0", Integer.valueOf(R.layout.activity_app));
        }
    }

    static {
        // Index 1 is the only branch in getDataBinder. SparseIntArray.get returns 0 for any id not
        // put here, and getDataBinder treats 0 as unknown.
        layoutIds.put(R.layout.activity_app, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 22 equals the number of mappers added below, and the list keeps them in the
        // order they are added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(22);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new jp.co.zenmetro.thealthcare.friendreferral.DataBinderMapperImpl());
        arrayList.add(new jp.co.zenmetro.thealthcare.zalletix.DataBinderMapperImpl());
        arrayList.add(new jp.co.zenmetro.thealthcare.specialdeals.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.account.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.auth.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.bugreport.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.campaign.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.checkin.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.coupon.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.firstcall.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.launcher.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.mission.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.mypage.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.point.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.question.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.rally.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.stepcount.DataBinderMapperImpl());
        arrayList.add(new jp.sytatro.walk.template.webview.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int index = layoutIds.get(layoutId);
        // An unknown layout gives 0 and falls through to null, which lets another mapper answer.
        if (index > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (index == 1) {
                // Example: R.layout.activity_app gives index 1. A root tagged
                // layout/activity_app_0 yields ActivityAppBindingImpl, and any other non-null tag
                // throws IllegalArgumentException.
                if ("layout/activity_app_0".equals(tag)) {
                    return new ActivityAppBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + tag);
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
        // A null tag or one not in the map gives 0. The assignment inside the condition runs only
        // when the tag is non-null.
        if (tag == null || (num = LayoutTagHolder.layoutTags.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as _all; any other id gives null.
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
