/*
 * Abstract binding for the detail holder layout, with no view fields or variables. Its static
 * inflate methods build the layout through ViewDataBinding.inflateInternal and cast the result to
 * this type.
 */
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
     * Inflates with the default component, no parent and attachToParent false; the caller
     * attaches the returned root.
     */
    public static DetailHolderBinding inflate(LayoutInflater inflater) {
        return DetailHolderBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only if the binding created for LayoutIds.detailHolder is a
     * DetailHolderBinding.
     */
    public static DetailHolderBinding inflate(LayoutInflater inflater, Object component) {
        return (DetailHolderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.detailHolder, null, false,
                component);
    }

}
