/*
 * Holds the title text view and icon image view of a text-and-image layout as public final fields,
 * set once by a subclass that looks them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageView iconImage;

    protected TextImageBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
