/*
 * Resolves data-binding classes for the web activity and web fragment layouts. WebLayoutIds
 * resource ids are turned into local indexes 1 and 2. The view's tag must then equal the expected
 * "layout/..._0" string before ActivityWebBindingImpl or FragmentWebBindingImpl is built.
 * getLayoutId maps a tag back to its resource id, and collectDependencies lists the mappers that
 * handle other layouts.
 */
package jp.sytatro.walk.template.webview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.pelmeto.WebLayoutIds;
import databinding.ActivityWebBindingImpl;
import jp.sytatro.walk.template.webview.databinding.FragmentWebBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Unlisted ids read back as 0 from SparseIntArray, so 0 means "not ours" and the local indexes
     * start at 1.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(2);

    static {
        layoutIdLookup.put(WebLayoutIds.LAYOUT_WEB_ACTIVITY, 1);
        layoutIdLookup.put(WebLayoutIds.LAYOUT_WEB_FRAGMENT, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list of the same four dependent mappers on every call.
        List<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
        result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // A zero index skips straight to returning null, leaving the id to the other mappers.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: LAYOUT_WEB_FRAGMENT gives index 2, and only the tag "layout/fragment_web_0"
            // yields a FragmentWebBindingImpl. A tagged view with any other string throws
            // IllegalArgumentException, and a view with no tag throws RuntimeException.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_web_0".equals(tag)) {
                        return new ActivityWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Returns null in every non-throwing path. It throws only when the id is listed and the
        // first view has no tag.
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
        // "layout/activity_web_0" gives WebLayoutIds.LAYOUT_WEB_ACTIVITY; null or unknown tags
        // give 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    private abstract static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/activity_web_0", WebLayoutIds.LAYOUT_WEB_ACTIVITY);
            sKeys.put("layout/fragment_web_0", WebLayoutIds.LAYOUT_WEB_FRAGMENT);
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Gives "_all" for id 0 and null for any other id.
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
