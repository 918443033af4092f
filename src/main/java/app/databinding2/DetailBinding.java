/*
 * Declares the abstract binding for the detail layout. It holds final references to eighteen views
 * and one title string for a subclass to render. The constructor passes component, root and
 * observable-field count to ViewDataBinding, then stores each view exactly as given. The subclass
 * decides which view fills each parameter and how title reaches the screen.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    public final TextView name;
    public final ConstraintLayout card;
    public final TextView code;
    public final LinearLayout group;
    public final TextView detail;
    public final FrameLayout frame;
    public final TextView caption;
    public final LinearLayout row;
    public final TextView first;
    public final TextView second;
    public final TextView third;
    public final ConstraintLayout panel;
    public final TextView primary;
    public final TextView secondary;
    public final TextView tertiary;
    public final TextView hint;
    public final TextView footnote;
    public final ImageView image;
    /**
     * Last value given to setTitle. It stays null until setTitle is first called, and it is
     * protected so the concrete binding can read it when it rebinds.
     */
    protected String title;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name,
            ConstraintLayout card, TextView code, LinearLayout group, TextView detail, FrameLayout frame,
            TextView caption, LinearLayout row, TextView first, TextView second, TextView third,
            ConstraintLayout panel, TextView primary, TextView secondary, TextView tertiary, TextView hint,
            TextView footnote, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.card = card;
        this.code = code;
        this.group = group;
        this.detail = detail;
        this.frame = frame;
        this.caption = caption;
        this.row = row;
        this.first = first;
        this.second = second;
        this.third = third;
        this.panel = panel;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.hint = hint;
        this.footnote = footnote;
        this.image = image;
    }

    /**
     * DetailBindingImpl stores the value, marks it dirty and schedules a rebind. The new text
     * reaches the views only when that rebind runs, not during this call.
     */
    public abstract void setTitle(String title);

}
