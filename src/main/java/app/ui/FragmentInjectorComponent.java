package app.ui;

import jp.sytatro.walk.template.core.presentation.ui.BaseLocationFragment;

/**
 * Injects the fields of BaseLocationFragment (fragment level).
 */
public interface FragmentInjectorComponent {
    void inject(BaseLocationFragment fragment);
}
