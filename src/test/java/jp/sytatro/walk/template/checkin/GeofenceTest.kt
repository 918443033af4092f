package jp.sytatro.walk.template.checkin

import jp.co.zenmetro.thealthcare.ui.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/** The pushable spots' geofences, registered by LocationUpdater once location is allowed all the time. */
@RunWith(RobolectricTestRunner::class)
class GeofenceTest : AppFlowTest() {

    @Test
    fun anEnterTransitionPostsItsNotificationOnce() {
        reachHome()
        // The device is by the seed's first spot, inside its geofence: the registration enters it
        driver.allowInSettings(FINE, BACKGROUND)
        driver.boot()
        assertEquals(1, driver.notifications().count { it == TITLE })

        // Registered again at the next start, the geofence enters again; the spot isn't posted twice
        driver.boot()
        assertEquals(1, driver.notifications().count { it == TITLE })

        driver.openNotification(TITLE)
        assertEquals(AppActivity::class.java, driver.current.javaClass)
        assertTrue(driver.shows(CHECK_IN_HEADING))
    }

    companion object {
        private const val FINE = "ACCESS_FINE_LOCATION"
        private const val BACKGROUND = "ACCESS_BACKGROUND_LOCATION"
        private const val TITLE = "A check-in spot is near"
        private const val CHECK_IN_HEADING = "Check in at a spot near you and get 1 miles."
    }
}
