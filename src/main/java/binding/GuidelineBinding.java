/*
 * Declares the view handles of a data-binding layout: five public final views, each set once in
 * the constructor. The constructor passes the binding component, root view and observed-field
 * count on to ViewDataBinding. Subclasses such as GuidelineBindingImpl find the views and supply
 * them in parameter order.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView badgeImage;

    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView, TextView labelText, TextView valueText, Guideline guideline, ImageView badgeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.guideline = guideline;
        this.badgeImage = badgeImage;
    }

}
