/*
 * Typed entry point for the container layout. inflate supplies the default binding component, and
 * inflateWithComponent inflates LayoutIds.container unattached, with a null parent, through the
 * library.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;

public abstract class ContainerBinding extends ViewDataBinding {
    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.container, null, false, bindingComponent);
    }
}
