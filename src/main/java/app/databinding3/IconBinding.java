/*
 * Exposes the single ImageView of an icon layout as a public final field, set once by the
 * constructor from the view a subclass locates.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    protected IconBinding(Object bindingComponent, View root, int localFieldCount, @NonNull ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
