/*
 * Exposes the ViewPager2 of the view pager layout and inflates that layout without a parent,
 * returning the library's binding for it cast to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final ViewPager2 viewPager;

    protected ViewPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 widget) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = widget;
    }

    /**
     * Delegates with the default binding component.
     */
    public static ViewPagerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws ClassCastException if the binding found for the layout does not extend this class;
     * the returned root is not attached to any parent.
     */
    public static ViewPagerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        return (ViewPagerBinding) inflateInternal(inflater,
                LayoutIds.view_pager_layout,
                null, false, bindingComponent);
    }
}
