/*
 * Typed entry point for the frame layout. inflate uses the default binding component, and
 * inflateWithComponent inflates LayoutIds.frame, unattached and without a parent, into a binding.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res2.LayoutIds;

public abstract class FrameBinding extends ViewDataBinding {
    protected FrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FrameBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.frame, null, false, bindingComponent);
    }
}
