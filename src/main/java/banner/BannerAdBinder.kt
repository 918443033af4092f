/*
 * Presents one banner ad as a Groupie list item, loading the ad into the bound layout's container
 * with a new loader on every bind.
 */
package banner

import analytics.ClickCallback
import app.ads.BannerAdLoader
import app.nav.action.LayoutIds
import app.walk.BannerAd
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.BannerBinding

class BannerAdBinder(
    private val bannerAd: BannerAd,
    private val logEvent: ClickCallback
): BindableItem<BannerBinding>() {

    override fun getLayout(): Int = LayoutIds.BANNER_AD

    override fun getId(): Long = 0

    /**
     * With the fixed id of 0 and this always returning true, any two banner items match when the
     * list is diffed.
     */
    override fun isSameAs(other: Item<*>): Boolean
        = true

    override fun bind(binding: BannerBinding, position: Int) {
        BannerAdLoader().loadBanner(binding.adContainer, bannerAd, logEvent)
    }
}
