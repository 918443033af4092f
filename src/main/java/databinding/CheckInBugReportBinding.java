/*
 * Exposes the icon, bug image, title, message and check-in store views of the
 * item_check_in_bug_report layout. There are three ways to get one: inflate into an optional
 * parent, inflate detached, or bind a view that is already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component on to its full form, which calls
 * inflateInternal or ViewDataBinding.bind with R.layout.item_check_in_bug_report.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the item_check_in_bug_report layout.
 */
public abstract class CheckInBugReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView bugImage;
    @NonNull
    public final android.widget.TextView bugTitle;
    @NonNull
    public final android.widget.TextView bugMessage;
    @NonNull
    public final android.widget.TextView checkInStore;

    /**
     * Stores the views in parameter order; swapping two same-typed arguments, such as the two
     * images, would compile but bind the wrong views.
     */
    protected CheckInBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView icon,
            android.widget.ImageView bugImage,
            android.widget.TextView bugTitle,
            android.widget.TextView bugMessage,
            android.widget.TextView checkInStore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.bugImage = bugImage;
        this.bugTitle = bugTitle;
        this.bugMessage = bugMessage;
        this.checkInStore = checkInStore;
    }

    /**
     * root supplies the layout params for the inflated view even when attachToRoot is false; when
     * it is true the view is also added to root.
     */
    @NonNull
    public static CheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckInBugReportBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static CheckInBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's own layout_ attributes are not turned into layout params; use the
     * parent-taking form to keep them.
     */
    @NonNull
    public static CheckInBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckInBugReportBinding>inflateInternal(inflater, R.layout.item_check_in_bug_report, null, false, component);
    }

    /**
     * Uses the default component for a view that was already inflated from this layout, instead of
     * inflating a new one.
     */
    public static CheckInBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CheckInBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build for the view, and the
        // result is cast to this type.
        return (CheckInBugReportBinding) ViewDataBinding.bind(component, view, R.layout.item_check_in_bug_report);
    }
}
