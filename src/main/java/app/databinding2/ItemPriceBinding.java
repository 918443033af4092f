/*
 * Base binding type for the item price layout. It stores seven located views and the bound Point2
 * item, which subclasses read when they evaluate expressions and set through setItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import dto.Point2;

public abstract class ItemPriceBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView nameView;
    @androidx.annotation.NonNull
    public final View separator;
    @androidx.annotation.NonNull
    public final TextView label;
    @androidx.annotation.NonNull
    public final Guideline guideline;
    @androidx.annotation.NonNull
    public final TextView priceView;
    @androidx.annotation.NonNull
    public final LinearLayout priceRow;
    @androidx.annotation.NonNull
    public final TextView extraView;
    // variables
    protected Point2 item;

    /**
     * nameView and priceView are the views that receive bound text in the subclass; the other five
     * only give access to the layout.
     */
    protected ItemPriceBinding(Object bindingComponent, View root, int localFieldCount
            , TextView nameView, View separator, TextView label, Guideline guideline, TextView priceView, LinearLayout priceRow, TextView extraView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.separator = separator;
        this.label = label;
        this.guideline = guideline;
        this.priceView = priceView;
        this.priceRow = priceRow;
        this.extraView = extraView;
    }
    /**
     * Accepts null; the subclass then shows an empty name and a zero price.
     */
    public abstract void setItem(@androidx.annotation.Nullable Point2 item);
}
