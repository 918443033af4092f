/*
 * Holds a progress bar and a recycler view for the progress list layout and inflates that layout
 * through the data binding library. Both inflate methods lead to inflateInternal with
 * LayoutIds.progressList, which builds the concrete binding and casts it to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;

public abstract class ProgressListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ContentLoadingProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the two views passed in. localFieldCount goes to the base class, which uses it for
     * observable field tracking.
     */
    protected ProgressListBinding(Object bindingComponent, View root, int localFieldCount
            , ContentLoadingProgressBar progressBar, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless the app has configured
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ProgressListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where to place the
        // returned root view.
        return (ProgressListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.progressList,
                null, false, component);
    }
}
