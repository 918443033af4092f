/*
 * Holds the list screen's title, subtitle, empty-state text, container, progress bar and
 * RecyclerView, and inflates that layout through the data binding library. A subclass finds the
 * views, and the protected constructor stores them in public final fields. Both inflate overloads
 * end in one library call that chooses the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dialog.args.CheckInBindingIds;

/**
 * Binding class for ListScreen layout
 */
public abstract class ListScreenBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final FrameLayout container;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView title, TextView subtitle, TextView empty,
                                FrameLayout container,
                                ContentLoadingProgressBar progress, RecyclerView recycler) {
        // Passes the component, root and observed field count to the base class; the
        // implementation passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        titleText = title;
        subtitleText = subtitle;
        emptyText = empty;
        this.container = container;
        progressBar = progress;
        recyclerView = recycler;
    }


    /**
     * Same as calling the two-argument overload with the library's default component.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // The default component is fetched and used for inflation
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root comes back unattached because the parent is null and the attach flag is false,
        // so the caller must add it to a hierarchy. The cast relies on
        // CheckInBindingIds.listScreen mapping to a ListScreenBinding subclass.
        return (ListScreenBinding) ViewDataBinding.inflateInternal(inflater, CheckInBindingIds.listScreen, null, false, bindingComponent);
    }
}
