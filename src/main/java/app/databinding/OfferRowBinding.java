/*
 * Base binding type for check-in spot rows that holds the card and its four child views as final
 * public fields. CheckInMileSpotBinding supplies them from the mileSpot ids.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding class for a check-in spot row: the spot's card with its icon, name, address and the
 * double-miles mark.
 */
public abstract class OfferRowBinding extends ViewDataBinding {

    public final CardView card;
    public final ImageView image;
    public final TextView nameText;
    public final TextView addressText;
    public final ImageView icDoubleMiles;

    /**
     * The parameter order must match the order in which CheckInMileSpotBinding passes its mapped
     * slots 1 to 5.
     */
    protected OfferRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView card, ImageView image, TextView nameText,
                              TextView addressText, ImageView icDoubleMiles) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.nameText = nameText;
        this.addressText = addressText;
        this.icDoubleMiles = icDoubleMiles;
    }
}
