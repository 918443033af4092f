/*
 * Returns CampaignRallyViewModelName's class name after Dagger's not-null check, which throws
 * NullPointerException if the result is null.
 */
package app.navigation.args;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CampaignRallyViewModelClass implements Factory<String> {

    public static String className() {
        return (String) Preconditions.checkNotNullFromProvides(CampaignRallyViewModelName.className());
    }
}
