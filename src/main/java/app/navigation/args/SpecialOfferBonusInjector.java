/*
 * Declares one void inject method taking a SpecialOfferBonusDialogFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.SpecialOfferBonusDialogFragment;

public interface SpecialOfferBonusInjector {
    void inject(SpecialOfferBonusDialogFragment instance);
}
