package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class ListBinding extends ViewDataBinding {

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default component, no parent and attachToParent false, so the caller
     * must attach the returned root.
     */
    public static ListBinding inflate(LayoutInflater inflater) {
        return ListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListBinding inflate(LayoutInflater inflater, Object component) {
        return (ListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.list, null,
                false, component);
    }

}
