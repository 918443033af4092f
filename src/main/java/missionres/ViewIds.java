/*
 * Maps the view ids of the mission layouts onto short field names, each a plain copy of one R.id
 * value, so callers look views up through these constants. The values reference R, so an id
 * renamed or removed in the layouts fails the build here rather than at lookup.
 */
package missionres;

import jp.co.zenmetro.thealthcare.R;

/** View ids of the mission layouts. */
public final class ViewIds {
    /**
     * The field is named content but holds the nav_host_fragment id, so go by the id when looking
     * this view up.
     */
    public static final int content = R.id.nav_host_fragment;
    public static final int scrollView = R.id.scroll_view;
    public static final int missionList = R.id.mission_list;
    public static final int loadingView = R.id.loading_view;
    public static final int recyclerView = R.id.recycler_view;
    public static final int progressView = R.id.progress_view;
    public static final int thumbnailImage = R.id.thumbnail_image;
    public static final int titleText = R.id.title_text;
    public static final int titleImage = R.id.title_image;
    public static final int periodText = R.id.period_text;
    public static final int rewardText = R.id.reward_text;
    public static final int statusText = R.id.status_text;
    public static final int bannerImage = R.id.banner_image;
    public static final int bannerText = R.id.banner_text;
    public static final int descriptionText = R.id.description_text;
    public static final int consentText = R.id.consent_text;
    public static final int choiceText = R.id.choice_text;
    public static final int checkMark = R.id.check_mark;
    public static final int submitButton = R.id.submit_button;
    public static final int shareButton = R.id.share_button;
    public static final int resultText = R.id.result_text;
    public static final int answerText = R.id.answer_text;
    public static final int navigationButton = R.id.navigation_button;
    public static final int videoButton = R.id.video_button;

    private ViewIds() {
    }
}
