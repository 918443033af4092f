package app.navigation.args;

import lookup.ClassLookup;
import provider.ClassNameProvider;

public abstract class CampaignRallyAppealViewModelClass implements ClassNameProvider {

    /**
     * The looked-up value is cast to String. A non-String result throws ClassCastException.
     */
    public static String className() {
        return (String) ClassLookup.lookup(CampaignRallyAppealViewModelName.className());
    }
}
