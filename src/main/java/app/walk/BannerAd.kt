package app.walk

import jp.lorlevik.fluctsdk.LorlevikAdView

/**
 * The banner placements, each with the ad group, unit and size that its banner loads. The ids are
 * placeholders, as for the rewarded videos (ads.rewarded.RewardedVideoController).
 */
sealed class BannerAd(
    val groupId: String,
    val unitId: String,
    val adSize: LorlevikAdView.AdSize,
) {
    data object Home : BannerAd("YOUR_HOME_BANNER_GROUP_ID", "YOUR_HOME_BANNER_UNIT_ID", LorlevikAdView.AdSize.BANNER_320_50)

    data object StepHistory : BannerAd("YOUR_STEP_HISTORY_BANNER_GROUP_ID", "YOUR_STEP_HISTORY_BANNER_UNIT_ID", LorlevikAdView.AdSize.BANNER_320_50)

    data object MyPage : BannerAd("YOUR_MY_PAGE_BANNER_GROUP_ID", "YOUR_MY_PAGE_BANNER_UNIT_ID", LorlevikAdView.AdSize.BANNER_320_50)

    data object PointHistory : BannerAd("YOUR_POINT_HISTORY_BANNER_GROUP_ID", "YOUR_POINT_HISTORY_BANNER_UNIT_ID", LorlevikAdView.AdSize.BANNER_320_50)
}
