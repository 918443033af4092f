/*
 * Holds direct references to four text views of a layout, each assigned once from the subclass
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {
    public final TextView fifthId;

    public final TextView fooId;

    public final TextView fourthId;

    public final TextView thirdId;

    /**
     * Arguments come in alphabetical field order, which differs from the slot order the subclass
     * reads them in.
     */
    protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView fifthId, TextView fooId, TextView fourthId, TextView thirdId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fifthId = fifthId;
        this.fooId = fooId;
        this.fourthId = fourthId;
        this.thirdId = thirdId;
    }
}
