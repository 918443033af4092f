/*
 * Gives the constraint layout a typed entry point. inflate looks up the library's default binding
 * component and passes it to inflateWithComponent, which inflates LayoutIds.constraint with no
 * parent and returns the binding the library builds for it.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;

public abstract class ConstraintBinding extends ViewDataBinding {
    protected ConstraintBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ConstraintBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConstraintBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.constraint, null, false, bindingComponent);
    }
}
