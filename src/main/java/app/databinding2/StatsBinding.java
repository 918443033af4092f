package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class StatsBinding extends ViewDataBinding {

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Inflates with the default component, no parent and attachToParent false, so the caller
     * must attach the returned root.
     */
    public static StatsBinding inflate(LayoutInflater inflater) {
        return StatsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StatsBinding inflate(LayoutInflater inflater, Object component) {
        return (StatsBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.stats, null, false,
                component);
    }

}
