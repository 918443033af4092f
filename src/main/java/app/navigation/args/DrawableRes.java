/*
 * Static drawable ids for the rally screens, covering campaign state pictures, video icons, a grid
 * placeholder and category tag backgrounds.
 */
package app.navigation.args;

import jp.co.zenmetro.thealthcare.R;

/** Pictures of the rally screens. */
public final class DrawableRes {
    public static final int campaignRallyNotStarted = R.drawable.rally_campaign_not_started;
    public static final int campaignRallyFinished = R.drawable.rally_campaign_finished;
    public static final int campaignRallyActive = R.drawable.rally_campaign_active;
    /**
     * Video icons come in before and after variants for each of two groups, 0 and 1, which gives
     * four ids.
     */
    public static final int beforeGroup0VideoIcon = R.drawable.rally_video_before_group0;
    public static final int beforeGroup1VideoIcon = R.drawable.rally_video_before_group1;
    public static final int afterGroup0VideoIcon = R.drawable.rally_video_after_group0;
    public static final int afterGroup1VideoIcon = R.drawable.rally_video_after_group1;
    public static final int rallyGridPlaceholder = R.drawable.rally_grid_placeholder;
    /**
     * The selected and unselected backgrounds form a pair for the category tags' two states.
     */
    public static final int categorySelectedBackground = R.drawable.rally_category_selected;
    public static final int categoryUnselectedBackground = R.drawable.rally_category_unselected;

    private DrawableRes() {
    }
}
