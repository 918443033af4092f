package res;

import jp.co.zenmetro.thealthcare.R;

/** Navigation graph of the first-call consultation detail screen. */
public final class NavigationIds {
    public static final int firstCallDetailNavigation = R.xml.nav_firstcall_detail;

    private NavigationIds() {
    }
}
