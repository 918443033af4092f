/*
 * Base binding type for the check-in header row that holds its single name text view;
 * CheckInHeaderBinding fills it from the headerName view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for the check-in section header row.
 */
public abstract class HeaderRowBinding extends ViewDataBinding {

    public final TextView nameText;

    protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
}
