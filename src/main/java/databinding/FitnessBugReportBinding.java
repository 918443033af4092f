/*
 * Exposes the icon, bug image, title, message, history data and history error views of the
 * item_fitness_bug_report layout. A binding is obtained by inflating into an optional parent,
 * inflating detached, or binding an existing view. The overloads without a component pass
 * DataBindingUtil's default component to their full form, which calls inflateInternal or
 * ViewDataBinding.bind with R.layout.item_fitness_bug_report.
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
 * Binding for the item_fitness_bug_report layout.
 */
public abstract class FitnessBugReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.ImageView bugImage;
    @NonNull
    public final android.widget.TextView bugTitle;
    @NonNull
    public final android.widget.TextView bugMessage;
    @NonNull
    public final android.widget.TextView historyData;
    @NonNull
    public final android.widget.TextView subHistoryDataError;

    /**
     * Four of the six arguments are TextViews, so swapping any two would compile but bind the
     * wrong views; keep the order in step with the fields.
     */
    protected FitnessBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView icon,
            android.widget.ImageView bugImage,
            android.widget.TextView bugTitle,
            android.widget.TextView bugMessage,
            android.widget.TextView historyData,
            android.widget.TextView subHistoryDataError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.bugImage = bugImage;
        this.bugTitle = bugTitle;
        this.bugMessage = bugMessage;
        this.historyData = historyData;
        this.subHistoryDataError = subHistoryDataError;
    }

    /**
     * When attachToRoot is true the item is added to root; otherwise root only provides its layout
     * params.
     */
    @NonNull
    public static FitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FitnessBugReportBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report, root, attachToRoot, component);
    }

    @NonNull
    public static FitnessBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the item's layout_ attributes are not applied until the caller
     * adds it.
     */
    @NonNull
    public static FitnessBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FitnessBugReportBinding>inflateInternal(inflater, R.layout.item_fitness_bug_report, null, false, component);
    }

    public static FitnessBugReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding for a view already inflated from item_fitness_bug_report and casts it to
     * this type.
     */
    public static FitnessBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (FitnessBugReportBinding) ViewDataBinding.bind(component, view, R.layout.item_fitness_bug_report);
    }
}
