package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class DetailHolderBinding extends ViewDataBinding {

    protected DetailHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with a null component, no parent and attachToParent false; the caller attaches the
     * returned root.
     */
    public static DetailHolderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return DetailHolderBinding.inflate(inflater, null);
    }

    public static DetailHolderBinding inflate(LayoutInflater inflater, Object component) {
        return (DetailHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detailHolder, null, false,
                component);
    }

}
