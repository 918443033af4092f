/*
 * Exposes one TextView of a text item layout as a public final field, set once when a subclass
 * passes in the view it found.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textView;

    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount, @NonNull android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
