/*
 * Holds final references to an image layout's icon, title, subtitle, thumbnail and badge views,
 * assigned once by a subclass through the protected constructor. There is no inflate method here,
 * so an instance comes only from a subclass given an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final ImageView thumbnail;

  public final ImageView badge;

  protected AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, ImageView thumbnail, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.badge = badge;
  }
}
