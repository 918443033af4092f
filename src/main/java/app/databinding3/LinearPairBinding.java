/*
 * Holds the two LinearLayouts of a side-by-side pair layout and creates the binding from
 * LayoutIds.linearPair through static inflate methods. Both inflate overloads end in
 * inflateInternal, whose result is cast to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.question.ui.LayoutIds;

public abstract class LinearPairBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    /**
     * Arguments are stored as given, left then right.
     */
    protected LinearPairBinding(Object bindingComponent, View root, int localFieldCount, @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    @NonNull
    public static LinearPairBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LinearPairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
            // The root is inflated with no parent and is not attached, so the caller must place
            // getRoot in a container.
            return (LinearPairBinding) inflateInternal(
                inflater,
                LayoutIds.linearPair,
                null,
                false,
                bindingComponent
            );
        }
}
