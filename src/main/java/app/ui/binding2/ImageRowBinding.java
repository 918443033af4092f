/*
 * Holds direct references to a row's title, subject and caption text, its photo and the constraint
 * layout named image. All are set once from the subclass constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    public final TextView caption;

    /**
     * This is a ConstraintLayout, not an image view; it is filled from ViewIds.rowImage, while
     * photo holds the ImageView.
     */
    public final ConstraintLayout image;

    public final ImageView photo;

    public final TextView subject;

    public final TextView title;

    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView caption, ConstraintLayout image, TextView subject,
                              ImageView photo, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.image = image;
        this.subject = subject;
        this.photo = photo;
        this.title = title;
    }
}
