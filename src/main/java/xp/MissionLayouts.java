/*
 * Exposes the mission screens' layout resource ids under constant names, and each field takes its
 * value from the app's R.layout class, so other code can refer to these layouts through this one
 * holder.
 */
package xp;

import jp.co.zenmetro.thealthcare.R;

/** Layouts of the mission screens. */
public final class MissionLayouts {
    /**
     * Each value is the id Android assigns to the layout file of that name, not a position or a
     * count.
     */
    public static final int ACTIVITY_MISSION_DETAIL = R.layout.activity_mission_detail;
    public static final int FRAGMENT_MISSION = R.layout.fragment_mission;
    public static final int FRAGMENT_MISSION_DETAIL = R.layout.fragment_mission_detail;
    public static final int ITEM_MISSION_DETAIL_CHOICE = R.layout.item_mission_detail_choice;
    public static final int ITEM_MISSION_DETAIL_CHOICE_ITEM = R.layout.item_mission_detail_choice_item;
    public static final int ITEM_MISSION_DETAIL_CHOICE_RESULT = R.layout.item_mission_detail_choice_result;
    public static final int ITEM_MISSION_DETAIL_DESCRIPTION = R.layout.item_mission_detail_description;
    public static final int ITEM_MISSION_DETAIL_DESCRIPTION_RESULT = R.layout.item_mission_detail_description_result;
    public static final int ITEM_MISSION_DETAIL_HEADER = R.layout.item_mission_detail_header;
    public static final int ITEM_MISSION_DETAIL_SUBMIT = R.layout.item_mission_detail_submit;
    public static final int ITEM_MISSION_LIST = R.layout.item_mission_list;
    public static final int ITEM_MISSION_LIST_ADVERTISEMENT = R.layout.item_mission_list_advertisement;

    /**
     * The private constructor leaves the class with no instances, so it serves only as a holder of
     * its static fields.
     */
    private MissionLayouts() {
    }
}
