package components;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

/**
 * Injects the fields of MainBaseFragment (fragment level).
 */
public interface MainFragmentComponent {
    void inject(MainBaseFragment fragment);
}
