package jp.sytatro.walk.template.point

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/**
 * Miles → T points from My page, behind the device's lock (LocalAuthActivity), against the
 * backend's replacement; the device has a screen lock and a fingerprint set up.
 */
@RunWith(RobolectricTestRunner::class)
class MilesExchangeTest : AppFlowTest() {
    @Before
    fun openMiles() {
        reachMyPage()
        driver.tap(MILES)
    }

    @Test
    fun theUnlockedExchangeTakesAllMilesAndTheLockIsNotAskedAgainWithinADay() {
        driver.tap(EXCHANGE_NOW)
        assertEquals(1, driver.locksAnswered)
        driver.tap(CANCEL)
        driver.tap(EXCHANGE_NOW)
        assertEquals(1, driver.locksAnswered)

        driver.tap(EXCHANGE)
        assertEquals(PointExchangeSuccessActivity::class.java, driver.current.javaClass)
        // All 2,751 miles became T points
        assertTrue("2751" in driver.texts())

        // Back on the miles: too few are left for another exchange
        driver.back()
        assertTrue(driver.shows(NOT_ENOUGH))
        assertFalse(EXCHANGE_NOW in driver.texts())
    }

    @Test
    fun aCancelledLockLeavesTheMilesAsTheyAre() {
        driver.lockCancels = true
        driver.tap(EXCHANGE_NOW)

        assertEquals(1, driver.locksAnswered)
        assertEquals(PointHistoryActivity::class.java, driver.current.javaClass)
        assertFalse(CONFIRM in driver.texts())
        assertFalse(backend.requests.any { "mile_exchange" in it })
    }

    companion object {
        private const val MILES = "Miles"
        private const val EXCHANGE_NOW = "Exchange now"
        private const val EXCHANGE = "Exchange"
        private const val CANCEL = "Cancel"
        private const val CONFIRM = "Exchange your miles for T points?"
        private const val NOT_ENOUGH = "You need 500 miles to exchange."
    }
}
