package appbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;

import jp.co.zenmetro.thealthcare.R;

/**
 * Binding of activity_app: the content of the selected tab above the bottom navigation over the tabs.
 */
public abstract class ActivityAppBinding extends ViewDataBinding {
    public final FragmentContainerView tabContainer;

    public final TabLayout bottomNavigation;

    protected ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView tabContainer,
            TabLayout bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabContainer = tabContainer;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the returned root itself.
     */
    public static ActivityAppBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAppBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ActivityAppBinding) inflateInternal(inflater, R.layout.activity_app, null, false, component);
    }
}
