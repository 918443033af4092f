package dialog.args

import dto.CheckInBanner

/**
 * Receives what the check-in banner row reports: a tapped banner, and the banner that settled in
 * view.
 */
interface BannerListener {
    fun onBannerClick(checkInBanner: CheckInBanner)

    fun onBannerSelected(checkInBanner: CheckInBanner)
}
