package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.co.zenmetro.thealthcare.R;

/**
 * Binding for the item_chart layout.
 */
public abstract class ChartItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton previousButton;
    @NonNull
    public final android.widget.TextView periodText;
    @NonNull
    public final android.widget.ImageButton nextButton;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;

    protected ChartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageButton previousButton,
            android.widget.TextView periodText,
            android.widget.ImageButton nextButton,
            com.github.mikephil.charting.charts.BarChart barChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.periodText = periodText;
        this.nextButton = nextButton;
        this.barChart = barChart;
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.item_chart, root, attachToRoot, component);
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChartItemBinding>inflateInternal(inflater, R.layout.item_chart, null, false, component);
    }

    public static ChartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChartItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChartItemBinding) ViewDataBinding.bind(component, view, R.layout.item_chart);
    }
}
