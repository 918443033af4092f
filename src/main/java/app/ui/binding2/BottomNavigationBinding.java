/*
 * Holds direct references to the two views of a bottom navigation layout: a navigation bar and the
 * constraint layout at its root. Both are fixed once, when the binding is built.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView navigationBar;

    public final ConstraintLayout rootLayout;

    /**
     * Subclasses pass in views they have already located in the inflated tree; nothing here checks
     * them for null.
     */
    protected BottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      BottomNavigationView navigationBar, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.rootLayout = rootLayout;
    }
}
