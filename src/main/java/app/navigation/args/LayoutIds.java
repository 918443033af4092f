/*
 * Static layout ids for the rally activities, dialogs, fragments and list items, each listed once
 * under its resource name and most listed again under a single alias; fragment_rally_finished,
 * fragment_rally_tab and item_grid have no alias; the private constructor prevents instances.
 */
package app.navigation.args;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the rally screens, under the names their mapper, bindings and list items use. */
public final class LayoutIds {
    /**
     * Resource-named constants, one per rally layout, form the reference list that every alias
     * below points back into.
     */
    public static final int activity_rally_detail = R.layout.activity_rally_detail;
    public static final int activity_rally_tab = R.layout.activity_rally_tab;
    public static final int dialog_fragment_campaign_rally_appeal = R.layout.dialog_fragment_campaign_rally_appeal;
    public static final int dialog_fragment_campaign_rally_check_point = R.layout.dialog_fragment_campaign_rally_check_point;
    public static final int dialog_fragment_check_point = R.layout.dialog_fragment_check_point;
    public static final int dialog_fragment_explain_google_fit = R.layout.dialog_fragment_explain_google_fit;
    public static final int fragment_rally = R.layout.fragment_rally;
    public static final int fragment_rally_campaign = R.layout.fragment_rally_campaign;
    public static final int fragment_rally_detail = R.layout.fragment_rally_detail;
    /**
     * These two layouts have no alias in this class, so they are only reachable here under their
     * resource names.
     */
    public static final int fragment_rally_finished = R.layout.fragment_rally_finished;
    public static final int fragment_rally_tab = R.layout.fragment_rally_tab;
    public static final int item_campaign_rally_list = R.layout.item_campaign_rally_list;
    public static final int item_campaign_start = R.layout.item_campaign_start;
    public static final int item_checkpoint = R.layout.item_checkpoint;
    /**
     * item_grid has no alias either; item_rally_list_grid and item_rally_detail_grid are different
     * layouts, aliased below as itemRallyGrid and itemCheckPoint.
     */
    public static final int item_grid = R.layout.item_grid;
    public static final int item_mile = R.layout.item_mile;
    public static final int item_progress = R.layout.item_progress;
    public static final int item_rally = R.layout.item_rally;
    public static final int item_rally_detail_grid = R.layout.item_rally_detail_grid;
    public static final int item_rally_detail_header = R.layout.item_rally_detail_header;
    public static final int item_rally_detail_next_arrow = R.layout.item_rally_detail_next_arrow;
    public static final int item_rally_fitness = R.layout.item_rally_fitness;
    public static final int item_rally_list_grid = R.layout.item_rally_list_grid;
    public static final int item_start = R.layout.item_start;
    public static final int view_rally_category_tag = R.layout.view_rally_category_tag;

    // the same layouts under the names of the bindings that inflate them
    public static final int cardLayout = R.layout.activity_rally_detail;
    public static final int screenLayout = R.layout.activity_rally_tab;
    public static final int detailRow = R.layout.dialog_fragment_campaign_rally_appeal;
    public static final int eventDetail = R.layout.dialog_fragment_campaign_rally_check_point;
    public static final int summaryCard = R.layout.dialog_fragment_check_point;
    /**
     * Alias names differ from their layout files: fitness resolves to the Google Fit explanation
     * dialog, and list, header and progress to fragment_rally, fragment_rally_campaign and
     * fragment_rally_detail, so the right-hand side tells which layout is inflated.
     */
    public static final int fitness = R.layout.dialog_fragment_explain_google_fit;
    public static final int list = R.layout.fragment_rally;
    public static final int header = R.layout.fragment_rally_campaign;
    public static final int progress = R.layout.fragment_rally_detail;

    // and under the names of the list items that show them
    public static final int itemCampaignRally = R.layout.item_campaign_rally_list;
    public static final int campaignStartLayout = R.layout.item_campaign_start;
    public static final int checkPointLayout = R.layout.item_checkpoint;
    public static final int itemMile = R.layout.item_mile;
    public static final int progressLayout = R.layout.item_progress;
    public static final int rallyHeaderLayout = R.layout.item_rally;
    public static final int itemCheckPoint = R.layout.item_rally_detail_grid;
    public static final int itemRallyDetailHeader = R.layout.item_rally_detail_header;
    /**
     * itemCheckPointSpacer resolves to the next-arrow row of the detail list.
     */
    public static final int itemCheckPointSpacer = R.layout.item_rally_detail_next_arrow;
    public static final int itemRallyFitness = R.layout.item_rally_fitness;
    public static final int itemRallyGrid = R.layout.item_rally_list_grid;
    public static final int rewardLayout = R.layout.item_start;
    public static final int rallyCategoryItem = R.layout.view_rally_category_tag;

    private LayoutIds() {
    }
}
