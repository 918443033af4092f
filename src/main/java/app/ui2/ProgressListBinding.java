/*
 * Typed binding for a layout holding a RecyclerView and a ContentLoadingProgressBar, which callers
 * reach through the two final fields. inflate supplies the default component, and
 * inflateWithComponent inflates LayoutIds.progressList with no parent through the library.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final RecyclerView itemList;
    public final ContentLoadingProgressBar progressBar;

    /**
     * The progress bar comes before the list in the parameter order, the reverse of the field
     * declarations. The implementation passes slots 2 and 1 in that order.
     */
    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount, ContentLoadingProgressBar progressBar, RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.itemList = itemList;
    }

    public static ProgressListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProgressListBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.progressList, null, false, bindingComponent);
    }
}
