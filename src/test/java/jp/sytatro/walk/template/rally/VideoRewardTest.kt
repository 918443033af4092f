/*
 * Checks the daily video reward on the home tab against the backend's log. A played video sends a
 * start POST and then a completion PATCH, and it adds 5 miles. LorlevikRewardedVideo.setFilled is
 * a static switch that decides whether the SDK has an ad to play.
 */
package jp.sytatro.walk.template.rally

import app.walk.MenuItem2
import jp.lorlevik.fluctsdk.LorlevikRewardedVideo
import jp.sytatro.walk.template.webview.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest

/** The home tab's daily video reward, played by the video-ad SDK's stand-in, on the start command's screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VideoRewardTest : AppFlowTest() {

    /**
     * The switch is static, so setting it back after each test keeps a false value from reaching
     * later tests.
     */
    @After
    fun fillAgain() {
        LorlevikRewardedVideo.setFilled(true)
    }

    @Test
    fun theDailyVideoRewardIsGrantedOnce() {
        reachHome()
        closeAppealIfShown()
        driver.tap(MORE_MILES)
        assertTrue(driver.shows(EARNED))
        // Exactly these two requests, in this order: the start, then the completion of video 1.
        assertEquals(listOf(START, COMPLETE), backend.requests.filter { it.contains(DAILY_VIDEO) })
        driver.tap(CLOSE)
        closeAppealIfShown()

        // Watched today, the icon leads to the offer wall instead of another video
        driver.tap(MORE_MILES)
        // The second tap opens WebActivity, and the request list is unchanged, which shows that no
        // second start was sent.
        assertEquals(WebActivity::class.java, driver.current.javaClass)
        assertEquals(listOf(START, COMPLETE), backend.requests.filter { it.contains(DAILY_VIDEO) })

        // The seed's 2,751 miles and the video's 5
        driver.back()
        closeAppealIfShown()
        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
        driver.tap(MILES)
        // The seed's 2,751 miles plus the video's 5 give 2,756.
        assertTrue(driver.shows(MILES_AFTER))
    }

    @Test
    fun aVideoThatDoesNotLoadShowsTheErrorAndGrantsNothing() {
        // The switch is set before reachHome, so the app loads the home tab with no ad available.
        LorlevikRewardedVideo.setFilled(false)
        reachHome()
        closeAppealIfShown()
        driver.tap(MORE_MILES)
        assertTrue(driver.shows(NOT_PLAYED))
        // Only the start request appears; with the ad not loaded, the completion PATCH is never
        // sent.
        assertEquals(listOf(START), backend.requests.filter { it.contains(DAILY_VIDEO) })
    }

    companion object {
        private const val MORE_MILES = "Get more miles"
        private const val EARNED = "You earned miles for watching the video."
        private const val NOT_PLAYED = "The reward video could not be played. Please try again later."
        private const val DAILY_VIDEO = "/api/daily_video_ads"
        private const val START = "POST /api/daily_video_ads -> 200"
        private const val COMPLETE = "PATCH /api/daily_video_ads/1 -> 200"
        private const val MILES = "Miles"
        private const val MILES_AFTER = "2,756"
    }
}
