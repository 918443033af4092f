package banner

import adapter.BaseItem
import analytics.ClickCallback
import app.ads.BannerAdLoader
import app.nav.action.LayoutIds
import app.walk.BannerAd
import databinding.BannerBinding

class BannerAdBinder(
    private val bannerAd: BannerAd,
    private val logEvent: ClickCallback
): BaseItem<BannerBinding>() {

    override val layoutId: Int
        get() = LayoutIds.BANNER_AD

    override val itemId: Long
        get() = 0

    override fun isSameItem(other: adapter.base.BaseItem<*>): Boolean
        = true

    /**
     * Each bind creates a new loader, so rebinding reloads the banner into the container.
     */
    override fun bind(binding: BannerBinding, position: Int) {
        BannerAdLoader().loadBanner(binding.adContainer, bannerAd, logEvent)
    }
}
