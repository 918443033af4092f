/*
 * Abstract binding for a stats content layout. It holds fourteen view references, one of them a
 * ConstraintLayout named root, plus one PointInfo variable. The constructor stores each view as
 * passed. setStats is left to the subclass, which decides how the PointInfo reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dto.PointInfo;

public abstract class StatsContentBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView value;
    public final TextView label;
    public final TextView count;
    public final View divider;
    public final Space spacer;
    public final TextView note;
    public final TextView status;
    public final TextView time;
    public final TextView date;
    public final TextView badge;
    /**
     * Last value passed to setStats. It starts null and may be set to null, so readers must handle
     * that case.
     */
    protected PointInfo stats;
    public final ConstraintLayout root;

    protected StatsContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            TextView title, TextView subtitle, TextView value, TextView label, TextView count, View divider,
            Space spacer, TextView note, TextView status, TextView time, TextView date, TextView badge,
            ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.label = label;
        this.count = count;
        this.divider = divider;
        this.spacer = spacer;
        this.note = note;
        this.status = status;
        this.time = time;
        this.date = date;
        this.badge = badge;
        this.root = root;
    }

    /**
     * StatsContentBindingImpl stores the value, marks it dirty and schedules a rebind instead of
     * updating views immediately.
     */
    public abstract void setStats(PointInfo stats);

}
