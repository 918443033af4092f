/*
 * Abstract binding for the header layout that only stores three text view references passed in by
 * its subclass. It has no variables and no inflate helpers.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView value;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
            TextView subtitle, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

}
