/*
 * Holds the progress bar and recycler view of the progress recycler layout. It inflates that
 * layout detached from any parent and returns the library's binding for it, cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;

    public final RecyclerView recyclerView;

    protected ProgressRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which may be null.
     */
    public static ProgressRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the binding found for the layout does not extend this class.
     */
    public static ProgressRecyclerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ProgressRecyclerBinding) inflateInternal(inflater,
                LayoutIds.progress_recycler_layout,
                null, false, bindingComponent);
    }
}
