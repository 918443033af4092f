package jp.sytatro.walk.template.checkin

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/** Check-in on the check-in tab, with the device's location played by the driver. */
@RunWith(RobolectricTestRunner::class)
class CheckInTest : AppFlowTest() {

    @Test
    fun aCheckInInRangeGivesItsBonusOnce() {
        reachHome()
        openCheckIn()
        driver.tap(STATION_DRUGSTORE)
        assertEquals(listOf(CHECK_IN_1), backend.requests.filter { it.startsWith(CHECK_IN) })
        assertTrue(dialogs().any { it is CheckInWelciaBonusDialogFragment })

        // Closed, the list gets the location again: the spot is today's, and a tap on it posts nothing
        driver.back()
        assertTrue(driver.shows(CHECKED_IN_TODAY))
        driver.tap(STATION_DRUGSTORE)
        assertEquals(listOf(CHECK_IN_1), backend.requests.filter { it.startsWith(CHECK_IN) })
    }

    @Test
    fun aSpotOutOfRangeIsOnlyListedNearby() {
        reachHome()
        // About 530 m north of the seed's first spot; its range is 300 m
        driver.moveTo(35.6860, 139.7671)
        openCheckIn()
        val texts = driver.texts()
        assertTrue(texts.indexOf(STATION_DRUGSTORE) > texts.indexOf(STORES_NEARBY))
        // One header over all the nearby stores
        assertEquals(1, texts.count { it == STORES_NEARBY })
        driver.tap(STATION_DRUGSTORE)
        assertTrue(backend.requests.none { it.startsWith(CHECK_IN) })
    }

    @Test
    fun theBackgroundLocationAskWaitsAfterLater() {
        reachHome()
        openCheckIn()
        // Its date is kept, so the tab opened again the same day doesn't ask
        driver.tap(HOME_TAB)
        closeAppealIfShown()
        driver.tap(CHECK_IN_TAB)
        closeAppealIfShown()
        assertFalse(driver.shows(LATER))
    }

    private fun dialogs(): List<DialogFragment> {
        fun all(manager: FragmentManager): List<DialogFragment> =
            manager.fragments.filterIsInstance<DialogFragment>() + manager.fragments.flatMap { all(it.childFragmentManager) }
        return all((driver.current as FragmentActivity).supportFragmentManager)
    }

    companion object {
        private const val HOME_TAB = "Home"
        private const val STATION_DRUGSTORE = "Station Drugstore"
        private const val CHECKED_IN_TODAY = "Checked in today"
        private const val STORES_NEARBY = "Stores nearby"
        private const val CHECK_IN = "POST /walk/api/check_in_spots/"
        private const val CHECK_IN_1 = "POST /walk/api/check_in_spots/1/check_in -> 200"
    }
}
