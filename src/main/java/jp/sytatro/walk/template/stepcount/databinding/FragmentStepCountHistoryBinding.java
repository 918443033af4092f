/*
 * Binds the fragment_step_count_history layout to a TabLayout, a ViewPager2 and a FrameLayout,
 * each a final non-null field set once by the constructor. Four static factories inflate the
 * layout, with or without a parent and attach flag, and two bind to a root view that was already
 * inflated from it. The overloads that take no component delegate with DataBindingUtil's default
 * one, so every path ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package jp.sytatro.walk.template.stepcount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the fragment_step_count_history layout.
 */
public abstract class FragmentStepCountHistoryBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @NonNull
    public final android.widget.FrameLayout adContainer;

    protected FragmentStepCountHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            android.widget.FrameLayout adContainer) {
        // The base constructor stores the root view and binding component; the subclass fields are
        // filled after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.adContainer = adContainer;
    }

    @NonNull
    public static FragmentStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the root is added to the parent at once; the returned binding
        // still holds the layout's own views.
        return ViewDataBinding.<FragmentStepCountHistoryBinding>inflateInternal(inflater, R.layout.fragment_step_count_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStepCountHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentStepCountHistoryBinding>inflateInternal(inflater, R.layout.fragment_step_count_history, null, false, component);
    }

    public static FragmentStepCountHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStepCountHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast requires the view to be the root of this layout; a view from another layout
        // yields a different binding type.
        return (FragmentStepCountHistoryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_step_count_history);
    }
}
