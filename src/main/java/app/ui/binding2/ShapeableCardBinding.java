/*
 * Holds direct references to the views of a card built from shaped images, text, spacers and
 * nested constraint layouts. All are set once from the subclass constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableCardBinding extends ViewDataBinding {
    public final ShapeableImageView avatar;

    public final Space bottomSpacer;

    public final ShapeableImageView thumbnail;

    public final ShapeableImageView banner;

    public final ShapeableImageView badge;

    public final TextView caption;

    public final ConstraintLayout content;

    public final ConstraintLayout footer;

    public final Space spacer;

    public final TextView title;

    /**
     * Ten views arrive in this order: avatar, thumbnail, banner, title, spacer, content, badge,
     * footer, caption, bottomSpacer. That order differs from both the field order and the slot
     * order, so the subclass picks slots 8, 2, 9, 7, 5, 6, 3, 1, 4, 10.
     */
    protected ShapeableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ShapeableImageView avatar, ShapeableImageView thumbnail,
                                   ShapeableImageView banner, TextView title, Space spacer,
                                   ConstraintLayout content, ShapeableImageView badge,
                                   ConstraintLayout footer, TextView caption, Space bottomSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.banner = banner;
        this.title = title;
        this.spacer = spacer;
        this.content = content;
        this.badge = badge;
        this.footer = footer;
        this.caption = caption;
        this.bottomSpacer = bottomSpacer;
    }
}
