/*
 * Gives typed access to the chip group, scroll view, list and progress bar of
 * fragment_rally_finished. It has six static entry points. Two inflate forms take a parent and an
 * attach flag, two inflate detached, and two bind to a view already inflated from this layout.
 * Each shorter form fills in DataBindingUtil's default component and delegates to its longer twin.
 * The protected constructor stores the four views in final fields, so a change to the layout's
 * views needs this class changed with it.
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
 * Binding for the fragment_rally_finished layout.
 */
public abstract class FragmentRallyFinishedBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    protected FragmentRallyFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.chip.ChipGroup chipGroup,
            androidx.core.widget.NestedScrollView nestedScrollView,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.core.widget.ContentLoadingProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static FragmentRallyFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout params to the root. With attachToRoot true, the inflated view
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRallyFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes inflateInternal's generic result, so no cast is needed.
        return ViewDataBinding.<FragmentRallyFinishedBinding>inflateInternal(inflater, LayoutIds.fragment_rally_finished, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRallyFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRallyFinishedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and no attaching. The root's layout_* attributes wait until a container
        // adds it.
        return ViewDataBinding.<FragmentRallyFinishedBinding>inflateInternal(inflater, LayoutIds.fragment_rally_finished, null, false, component);
    }

    public static FragmentRallyFinishedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRallyFinishedBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from fragment_rally_finished. The layout id tells
        // ViewDataBinding which binding to build for it.
        return (FragmentRallyFinishedBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_rally_finished);
    }
}
