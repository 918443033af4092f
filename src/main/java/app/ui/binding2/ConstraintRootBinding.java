/*
 * Binds a layout made of a single constraint layout and offers static inflaters for it. inflate
 * supplies the default binding component. inflateWithComponent inflates LayoutIds.constraintRoot
 * without a parent and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.args.LayoutIds;

public abstract class ConstraintRootBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected ConstraintRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ConstraintRootBinding inflate(LayoutInflater inflater) {
        // The default component is looked up and passed on.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConstraintRootBinding inflateWithComponent(LayoutInflater inflater,
                                                             Object component) {
        // Passing null and false means the inflated view is attached nowhere, so the caller must
        // add binding.getRoot() to a parent itself.
        return (ConstraintRootBinding)inflateInternal(inflater, LayoutIds.constraintRoot, null, false, component);
    }
}
