/*
 * Gives typed access to the tab layout and view pager of fragment_rally_tab. It offers the same
 * six entry points as the other rally bindings: inflate with a parent, inflate detached, or bind
 * to an inflated view, each short form adding DataBindingUtil's default component.
 * RallyTabFragment uses the detached one-argument inflate and returns the root from onCreateView.
 */
package jp.sytatro.walk.template.rally.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.navigation.args.LayoutIds;

/**
 * Binding for the fragment_rally_tab layout.
 */
public abstract class FragmentRallyTabBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    protected FragmentRallyTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager) {
        // Both views go into final fields. The base class takes the component, root and local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentRallyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent gives the root its layout params. attachToRoot decides whether the root is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRallyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRallyTabBinding>inflateInternal(inflater, LayoutIds.fragment_rally_tab, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRallyTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRallyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_* attributes are ignored until the fragment's
        // container adds the view.
        return ViewDataBinding.<FragmentRallyTabBinding>inflateInternal(inflater, LayoutIds.fragment_rally_tab, null, false, component);
    }

    public static FragmentRallyTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRallyTabBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from fragment_rally_tab, chosen by that
        // layout id.
        return (FragmentRallyTabBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_rally_tab);
    }
}
