package content

import dto.CheckInBanner
import dto.CheckInSpotPin

/** The spots to pin on the map. */
data class MapPins(val spots: List<CheckInSpotPin>)

/** The banners shown above the lists. */
data class Banners(val banners: List<CheckInBanner>)

/** The button back to the home screen that ends the list. */
object HomeButton
