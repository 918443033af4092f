/*
 * Holds typed references to the views of the detail list layout (a root constraint layout, a
 * title, a subtitle, a progress bar and a recycler view) and inflates that layout through the data
 * binding library. Both inflate methods lead to ViewDataBinding.inflateInternal for
 * LayoutIds.detailList and cast the binding it builds to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;

public abstract class DetailListBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView subtitleView;
    @androidx.annotation.NonNull
    public final ContentLoadingProgressBar progressBar;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    /**
     * Takes views the subclass has already located. localFieldCount is passed to the base class,
     * which uses it to size its tracking of observable fields.
     */
    protected DetailListBinding(Object bindingComponent, View root, int localFieldCount  , androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, ContentLoadingProgressBar progressBar, RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static DetailListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Falls back to the default component held by DataBindingUtil, which is null unless the
        // app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DetailListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attach set to false gives a view tree that is not attached to any
        // parent. The cast throws if the layout is bound to a class outside this hierarchy.
        return (DetailListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detailList,
                null, false, component);
    }
}
