/*
 * Base binding type with no view fields or inflate helpers; it only forwards its constructor
 * arguments to ViewDataBinding.
 */
package app.ui2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
    protected RootBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
