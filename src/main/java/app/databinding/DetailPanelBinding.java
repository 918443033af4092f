/*
 * Holds typed references to the thirteen views of the detail panel layout, one card plus twelve
 * image and text views, and inflates that layout through the data binding library. The protected
 * constructor stores each view a subclass supplies in a public final field, so callers work with
 * views directly. The one-argument inflate fills in the default component and delegates to the
 * two-argument form, which makes the single library call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.args.CheckInBindingIds;

/**
 * Binding class for DetailPanel layout
 */
public abstract class DetailPanelBinding extends ViewDataBinding {

    public final CardView panelCard;
    public final TextView headerText;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView detailText;
    public final TextView footerText;
    public final TextView noteText;
    public final TextView extraText;

    protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView card, TextView header, ImageView one, ImageView two,
                                 ImageView three, TextView title, TextView subtitle, TextView value,
                                 TextView label, TextView detail, TextView footer, TextView note,
                                 TextView extra) {
        // The base class receives the binding component, the root view and the observed field
        // count; the implementation passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        panelCard = card;
        headerText = header;
        iconOne = one;
        iconTwo = two;
        iconThree = three;
        titleText = title;
        subtitleText = subtitle;
        valueText = value;
        labelText = label;
        detailText = detail;
        footerText = footer;
        noteText = note;
        extraText = extra;
    }


    /**
     * Using the default component makes this the same as the two-argument overload called with
     * that component.
     */
    public static DetailPanelBinding inflate(LayoutInflater inflater) {
        // The default component is fetched and used for inflation
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and a false attach flag leave the returned root unattached, so the caller
        // must add it to a view hierarchy. The cast depends on CheckInBindingIds.detailPanel
        // resolving to a layout whose binding extends DetailPanelBinding.
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, CheckInBindingIds.detailPanel, null, false, bindingComponent);
    }
}
