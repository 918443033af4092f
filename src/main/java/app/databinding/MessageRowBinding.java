package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding class for the check-in row shown when a section is empty: its title and the message.
 */
public abstract class MessageRowBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView messageText;

    protected MessageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
