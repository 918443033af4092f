package app.navigation.args;

import lookup.ClassLookup;
import provider.ClassNameProvider;

public abstract class CampaignRallyCheckPointViewModelClass implements ClassNameProvider {

    public static String className() {
        // The looked-up value is cast to String. A non-String result throws ClassCastException.
        return (String) ClassLookup.lookup(CampaignRallyCheckPointViewModelName.className());
    }
}
