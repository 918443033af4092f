/*
 * Exposes the list layout's container, progress bar and list view as public fields and provides
 * static methods to inflate that layout. A subclass such as ListBinding fills these fields by
 * position from views it finds by id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.LayoutIds;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * In ListBinding this field receives the listContainer view, which is not the outermost root
     * of the layout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The three views bind by position in the order container, progress bar, list.
     */
    protected ListBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.listView = listView;
    }

    /**
     * Inflates the list layout, passing the default binding component.
     */
    @NonNull
    public static app.databinding4.ListBaseBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Uses the global default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.databinding4.ListBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent
    ) {
        // Inflates LayoutIds.list without a parent, so the caller attaches getRoot(); the cast
        // assumes the runtime's binding for this layout is a subclass of this type.
        return (app.databinding4.ListBaseBinding) inflateInternal(inflater, /*layoutResId*/ LayoutIds.list, null, /*attachToParent*/ false, _bindingComponent);
    }
}
