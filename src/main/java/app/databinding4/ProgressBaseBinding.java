/*
 * Exposes the progress layout's progress bar and list view as public fields and provides static
 * methods that inflate that layout through the data binding runtime. A subclass supplies both
 * views to the protected constructor.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.args.LayoutIds;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * The two views bind by position, progress bar first and then the list.
     */
    protected ProgressBaseBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @Nullable ContentLoadingProgressBar progressBar,
            @Nullable RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.listView = listView;
    }

    /**
     * Inflates the progress layout, passing the default binding component.
     */
    @NonNull
    public static app.databinding4.ProgressBaseBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes the global default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static app.databinding4.ProgressBaseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent
    ) {
        // Inflates LayoutIds.progress with no parent, so the caller must attach getRoot(); the
        // cast assumes the runtime's binding for this layout extends this type.
        return (app.databinding4.ProgressBaseBinding) inflateInternal(inflater, /*layoutResId*/ LayoutIds.progress, null, /*attachToParent*/ false, _bindingComponent);
    }
}
