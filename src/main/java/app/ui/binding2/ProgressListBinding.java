/*
 * Holds direct references to a list and a loading progress bar, both set once from the subclass
 * constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public final ContentLoadingProgressBar progressBar;

    /**
     * The progress bar comes first among the view arguments, although the list is declared first.
     */
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ContentLoadingProgressBar progressBar, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.list = list;
    }
}
