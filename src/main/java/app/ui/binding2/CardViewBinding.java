/*
 * Holds direct references to the seven views of a card layout: two plain views, three images and
 * two text views. Each is set once from the subclass constructor and, being final, is never
 * reassigned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardViewBinding extends ViewDataBinding {
    public final View bar;

    public final ImageView bell;

    public final TextView description;

    public final ImageView envelope;

    /**
     * This field is filled from the view registered under ViewIds.idLabel, not from a view whose
     * id is named id.
     */
    public final TextView id;

    public final ImageView link;

    public final View top;

    protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View bar, ImageView bell, TextView description, ImageView envelope,
                              TextView id, ImageView link, View top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bar = bar;
        this.bell = bell;
        this.description = description;
        this.envelope = envelope;
        this.id = id;
        this.link = link;
        this.top = top;
    }
}
