/*
 * Abstract binding that exposes eleven views of a card as public final fields, assigned once by
 * the protected constructor. They include three ShapeableImageViews, a CircularProgressIndicator
 * and two Spaces. It has no variables and no inflate methods, so a subclass supplies the views.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ShapedCardBinding extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final ShapeableImageView thumbnailImage;

    public final ImageView iconImage;

    public final TextView titleText;

    public final Space spacer;

    /**
     * ShapedCardBindingImpl fills this from slot 7, the view with id cardContentLayout.
     */
    public final ConstraintLayout contentLayout;

    public final ShapeableImageView photoImage;

    /**
     * Despite the name, ShapedCardBindingImpl fills this from slot 1, the view with id
     * cardRootLayout, while the actual root stays private there as outerLayout.
     */
    public final ConstraintLayout rootLayout;

    public final CircularProgressIndicator progressIndicator;

    public final TextView subtitleText;

    public final Space bottomSpacer;

    /**
     * ShapedCardBindingImpl's casts follow this parameter order, so the two must change together.
     */
    protected ShapedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView avatarImage, ShapeableImageView thumbnailImage, ImageView iconImage,
            TextView titleText, Space spacer, ConstraintLayout contentLayout,
            ShapeableImageView photoImage, ConstraintLayout rootLayout,
            CircularProgressIndicator progressIndicator, TextView subtitleText,
            Space bottomSpacer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.spacer = spacer;
        this.contentLayout = contentLayout;
        this.photoImage = photoImage;
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.subtitleText = subtitleText;
        this.bottomSpacer = bottomSpacer;
    }
}
