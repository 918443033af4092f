/*
 * Holds direct references to a fragment container view and the constraint layout around it. Both
 * are assigned once, when the binding is built.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    /**
     * This class only stores the container; adding fragments to it is left to callers.
     */
    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootLayout;

    protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       FragmentContainerView fragmentContainer, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}
