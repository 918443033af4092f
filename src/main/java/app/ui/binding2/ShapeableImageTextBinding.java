/*
 * Holds direct references to a shaped image, a title and the constraint layout root, each set once
 * from the subclass constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageTextBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public final ConstraintLayout rootLayout;

    public final TextView title;

    /**
     * Unlike the other bindings in this package, this one takes the root layout as its first view
     * argument, before image and title.
     */
    protected ShapeableImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout, ShapeableImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.rootLayout = rootLayout;
        this.title = title;
    }
}
