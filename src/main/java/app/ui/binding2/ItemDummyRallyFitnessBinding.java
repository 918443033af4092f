/*
 * Typed handle to the twenty-four views of the rally fitness item layout, used as a nested binding
 * inside FragmentMainBinding. It holds only final references, all assigned in the protected
 * constructor that ItemDummyRallyFitnessBindingImpl calls with views cast from its mapped slot
 * array. Each field sits at the same position in the constructor's parameter list, so the field
 * order and the parameter order must stay aligned with the subclass's casts.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * There is no state beyond the view references; all dirty tracking lives in the subclass.
 */
public abstract class ItemDummyRallyFitnessBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout titleRow;
    /**
     * The constructor does not check its arguments, so a field can only be as non-null as the slot
     * value the subclass passes for it.
     */
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final LinearLayout valueRow;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout labelRow;
    /**
     * The fields come in groups that share a name prefix (status, summary, goal), but the
     * constructor sets each one independently.
     */
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout statusRow;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final ImageView summaryIcon;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final LinearLayout summaryRow;
    @NonNull
    public final TextView goalText;
    @NonNull
    public final LinearLayout goalRow;
    @NonNull
    public final TextView goalUnitText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView badgeText;

    /**
     * The subclass passes array slots out of order, for example slot 6 for titleText, so the
     * parameter position, not the slot number, decides which field gets which view.
     */
    protected ItemDummyRallyFitnessBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , LinearLayout titleRow
        , ConstraintLayout cardLayout
        , ImageView iconImage
        , TextView valueText
        , LinearLayout valueRow
        , TextView unitText
        , TextView labelText
        , LinearLayout labelRow
        , ConstraintLayout statusLayout
        , ImageView statusIcon
        , TextView statusText
        , LinearLayout statusRow
        , TextView timeText
        , TextView dateText
        , ConstraintLayout summaryLayout
        , ImageView summaryIcon
        , TextView summaryText
        , LinearLayout summaryRow
        , TextView goalText
        , LinearLayout goalRow
        , TextView goalUnitText
        , TextView pointsText
        , TextView badgeText
    ) {
        // The subclass passes 0 as localFieldCount, so no observed fields are tracked for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.titleRow = titleRow;
        this.cardLayout = cardLayout;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.valueRow = valueRow;
        this.unitText = unitText;
        this.labelText = labelText;
        this.labelRow = labelRow;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.statusRow = statusRow;
        this.timeText = timeText;
        this.dateText = dateText;
        this.summaryLayout = summaryLayout;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
        this.summaryRow = summaryRow;
        this.goalText = goalText;
        this.goalRow = goalRow;
        this.goalUnitText = goalUnitText;
        this.pointsText = pointsText;
        // Because every field is final, it is set exactly once here and cannot be replaced later.
        this.badgeText = badgeText;
    }
}
