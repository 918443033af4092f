package jp.sytatro.walk.template.rally

import app.walk.MenuItem2
import jp.sytatro.walk.template.stepcount.StepCountHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest

/**
 * The home tab (RallyFragment): the steps that the device's sensor counts (FitnessService, Google
 * Fit's daily total, Room), the step rally's check points and the campaign rallies, from a new
 * user's first arrival against the backend's replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTabTest : AppFlowTest() {
    @Test
    fun stepsCountedByTheSensorShowOnTheHomeTabAndInTheHistory() {
        startStepCounting()

        driver.walk(1500)
        assertTrue(driver.shows("1,500"))

        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
        // 1,500 steps today over the week's seven days
        assertTrue(WEEK_AVERAGE in driver.texts())
        driver.tap(AVERAGE_DAILY_STEPS)
        assertEquals(StepCountHistoryActivity::class.java, driver.current.javaClass)
        assertTrue(WEEK_AVERAGE in driver.texts())
    }

    @Test
    fun aCheckPointReachedGivesItsMilesOnce() {
        startStepCounting()
        assertTrue("2,751" in driver.texts())

        driver.walk(2500)
        assertTrue(driver.shows(TOWN_HALL))
        driver.tap(CLOSE)
        driver.tap(CLOSE)
        assertTrue("2,756" in driver.texts())

        driver.walk(100)
        assertFalse(TOWN_HALL in driver.texts())
        assertTrue("2,756" in driver.texts())
    }

    @Test
    fun aCampaignRallyOpensItsDetail() {
        startStepCounting()

        driver.tap(RALLY_LIST)
        assertEquals(RallyTabActivity::class.java, driver.current.javaClass)
        driver.tap(CAMPAIGN)
        assertEquals(RallyDetailActivity::class.java, driver.current.javaClass)
        // The campaign's sheet, with its first check point
        assertTrue(driver.shows("2,000 steps"))
    }

    @Test
    fun theCampaignsAppealDeclinedDoesNotComeBackThatDay() {
        reachHome()
        assertTrue(driver.shows(APPEAL_START))
        driver.tap(CANCEL)
        assertFalse(APPEAL_START in driver.texts())

        // The appeal's impression is kept, so the next load that day offers no campaign
        driver.launch()
        assertFalse(driver.shows(APPEAL_START))
        assertEquals(1, backend.requests.count { it.startsWith(APPEAL_IMPRESSION) })
    }

    companion object {
        private const val CANCEL = "Cancel"
        private const val APPEAL_IMPRESSION = "POST /walk/api/step_rally/campaigns/11/impression"
        private const val WEEK_AVERAGE = "214"
        private const val AVERAGE_DAILY_STEPS = "Average daily steps this week"
        private const val TOWN_HALL = "Town hall"
        private const val RALLY_LIST = "Rally list"
        private const val CAMPAIGN = "Walk around the town campaign"
    }
}
