/*
 * Abstract binding for the view_rally_category_tag layout: a frame, the text view inside it, and
 * the RallyCategory item shown in that text. setItem is abstract, so the subclass decides how a
 * new item reaches the views. FrameTextItemBinding stores it in mItem and requests a rebind that
 * writes the category name. The static inflate and bind overloads go through ViewDataBinding with
 * LayoutIds.view_rally_category_tag and use DataBindingUtil's default component when none is
 * passed.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.navigation.args.LayoutIds;

/**
 * Binding for the view_rally_category_tag layout.
 */
public abstract class FrameTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final android.widget.TextView text;
    /**
     * This stays null until a subclass's setItem stores an item; getItem reads it back.
     */
    @Nullable
    protected dto.RallyCategory mItem;

    protected FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout frame,
            android.widget.TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.text = text;
    }

    public abstract void setItem(@Nullable dto.RallyCategory item);

    @Nullable
    public dto.RallyCategory getItem() {
        // Returns the reference last stored, which may be null.
        return mItem;
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false lends only layout parameters, and the view comes
        // back unattached.
        return ViewDataBinding.<FrameTextBinding>inflateInternal(inflater, LayoutIds.view_rally_category_tag, root, attachToRoot, component);
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FrameTextBinding>inflateInternal(inflater, LayoutIds.view_rally_category_tag, null, false, component);
    }

    public static FrameTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FrameTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding found for this layout id extends FrameTextBinding.
        return (FrameTextBinding) ViewDataBinding.bind(component, view, LayoutIds.view_rally_category_tag);
    }
}
