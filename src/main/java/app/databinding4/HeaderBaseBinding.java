/*
 * Exposes the header layout's list, title, group, progress bar and icon as public fields, and
 * provides static methods that inflate that layout. A subclass such as HeaderBinding resolves the
 * views and calls the protected constructor. That constructor's parameters run in a different
 * order from the field declarations.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.LayoutIds;

public abstract class HeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Group groupView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final ImageView iconView;

    /**
     * Views are assigned by position in the order group, icon, title, progress bar, list; a
     * subclass must follow this order, not the order of the field declarations.
     */
    protected HeaderBaseBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @Nullable Group groupView,
            @Nullable ImageView iconView,
            @NonNull TextView titleText,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupView = groupView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.listView = listView;
    }

    /**
     * Inflates the header layout, passing the default binding component.
     */
    @NonNull
    public static app.databinding4.HeaderBaseBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Falls back to the globally set default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.databinding4.HeaderBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent
    ) {
        // The root comes back detached from any parent, so the caller must attach getRoot()
        // itself; the cast assumes the runtime creates a subclass of this type for
        // LayoutIds.header.
        return (app.databinding4.HeaderBaseBinding) inflateInternal(inflater, /*layoutResId*/ LayoutIds.header, null, /*attachToParent*/ false, _bindingComponent);
    }
}
