package missionres;

import jp.co.zenmetro.thealthcare.R;

/** The navigation graph of the mission detail screen. */
public final class FragmentIds {
    public static final int containerId = R.xml.nav_mission_detail;

    private FragmentIds() {
    }
}
