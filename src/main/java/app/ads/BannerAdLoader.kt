/*
 * Builds a banner ad view for the unit described by a BannerAd, starts its load and attaches it at
 * the top of a parent layout, logging analytics through a caller-supplied function. loadBanner
 * creates a BannerListener bound to the unit ID, so each later SDK callback for load, failure or
 * leaving the app is logged against the same ID as the StartLoading event that loadBanner logs
 * itself.
 */
package app.ads

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.AnalyticsEvent
import app.walk.BannerAd
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting
import jp.lorlevik.fluctsdk.LorlevikAdView
import jp.lorlevik.fluctsdk.LorlevikErrorCode

class BannerAdLoader {

    private fun createListener(unitId: String, logEvent: (AnalyticsEvent) -> Unit): LorlevikAdView.Listener {
        return BannerListener(unitId = unitId, logEvent)
    }

    /**
     * バナー広告を読み込みます
     *
     * @param viewGroup 広告を追加する親レイアウト
     * @param bannerAd  広告のパラメータ
     * @param logEvent  イベントのログ送信に使う関数
     */
    fun loadBanner(
        viewGroup: ViewGroup,
        bannerAd: BannerAd,
        logEvent: (AnalyticsEvent) -> Unit
    ) {
        val listener = createListener(bannerAd.unitId, logEvent)
        val targeting = LorlevikAdRequestTargeting()
        LorlevikAdView(
            viewGroup.context,
            bannerAd.groupId,
            bannerAd.unitId,
            bannerAd.adSize,
            targeting,
            listener
        ).let { bannerView ->
            bannerView.loadAd()
            logEvent(AnalyticsEvent.BannerEvent.StartLoading(bannerAd.unitId))
            // Each call adds a new banner view, and nothing here removes an earlier one, so
            // repeated calls stack banners in the same parent. The top, start and end constraints
            // only take effect when viewGroup is a ConstraintLayout.
            viewGroup.addView(
                bannerView,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    }
            )
        }
    }

    /**
     * バナー広告のリスナー
     *
     * @property unitId バナー広告のユニットID
     * @property logEvent イベントのログ送信に使う
     */
    class BannerListener(
        private val unitId: String,
        private val logEvent: (AnalyticsEvent) -> Unit
    ) : LorlevikAdView.Listener {

        /**
         * The error is logged by its enum constant name, so renaming a constant changes the logged
         * value.
         */
        override fun onFailedToLoad(error: LorlevikErrorCode) {
            logEvent(
                AnalyticsEvent.BannerEvent.FailedToLoad(
                    unitId, error.name
                )
            )
        }

        override fun onLeftApplication() {
            logEvent(AnalyticsEvent.ClickEvent.BannerAd(unitId))
        }

        override fun onLoaded() {
            logEvent(
                AnalyticsEvent.BannerEvent.Show(unitId)
            )
        }

        /**
         * Unloading is deliberately not logged.
         */
        override fun onUnloaded() = Unit
    }
}
