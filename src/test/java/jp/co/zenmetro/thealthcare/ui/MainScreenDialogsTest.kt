package jp.co.zenmetro.thealthcare.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.walk.MenuItem2
import jp.co.zenmetro.thealthcare.R
import jp.sytatro.walk.template.account.BonusCalendarActivity
import jp.sytatro.walk.template.account.InAppUpdateActivity
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView
import jp.sytatro.walk.template.launcher.LauncherActivity
import jp.sytatro.walk.template.launcher.PolicyConsentsActivity
import jp.sytatro.walk.template.webview.WebActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppFlowTest
import walkstub.WalkStubServer

/**
 * The dialogs that the main screen's tabs open through its graph (nav_app), from a new user's
 * first arrival, against the backend's replacement: the pending policies, the daily login bonus,
 * the in-app messages, the version gate and the logout.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenDialogsTest : AppFlowTest() {
    @After
    fun tearDown() {
        System.clearProperty(WalkStubServer.MINIMUM_VERSION_PROPERTY)
    }

    @Test
    fun eachPendingPolicyAsksForConsentUntilAccepted() {
        signUp()
        assertTrue(TERMS_CHANGED in driver.texts())

        driver.tap(READ_AND_AGREE)
        assertEquals(PolicyConsentsActivity::class.java, driver.current.javaClass)
        driver.tap(AGREE)
        assertTrue(PRIVACY_CHANGED in driver.texts())
        assertFalse(TERMS_CHANGED in driver.texts())

        driver.tap(READ_AND_AGREE)
        driver.tap(AGREE)
        driver.launch()
        assertFalse(READ_AND_AGREE in driver.texts())
    }

    @Test
    fun theDailyBonusShowsOnceADayAndTheCalendarShowsTheLoginDay() {
        acceptPolicies()
        assertTrue(DAILY_BONUS in driver.texts())
        driver.tap(OK)
        closeMessages()

        // A returning user's launch opens the main screen once
        driver.opened.clear()
        driver.launch()
        assertEquals(listOf(LauncherActivity::class.java, AppActivity::class.java), driver.opened)
        assertFalse(DAILY_BONUS in driver.texts())

        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
        driver.tap(MILES)
        driver.tap(BONUS_CALENDAR)
        assertEquals(BonusCalendarActivity::class.java, driver.current.javaClass)
        // The calendar's whole weeks start on the Sunday on or before the 1st, so today's cell,
        // with the login bonus's stamp, lies in today's weekday column
        val today = LocalDate.now()
        val first = today.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val cells = dayCells()
        assertEquals(first.dayOfMonth.toString(), cells.first().findViewById<TextView>(R.id.title_text).text)
        val todayCell = cells[ChronoUnit.DAYS.between(first, today).toInt()]
        assertEquals(today.dayOfMonth.toString(), todayCell.findViewById<TextView>(R.id.title_text).text)
        assertNotNull(todayCell.findViewById<ImageView>(R.id.icon_image).drawable)
    }

    /** The shown month's day cells in the calendar's grid, past its paging row and weekday headers. */
    private fun dayCells(): List<View> {
        val grid = driver.shown { it is RecyclerView && (it.layoutManager as? GridLayoutManager)?.spanCount == 7 }.single() as RecyclerView
        return (8 until grid.adapter!!.itemCount).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun eachInAppMessageShowsOnceAndFollowsItsLink() {
        acceptPolicies()
        driver.tap(OK)
        assertTrue(WELCOME in driver.texts())
        driver.tap(OK)
        assertTrue(CAMPAIGN in driver.texts())

        driver.tap(READ_MORE)
        assertEquals(WebActivity::class.java, driver.current.javaClass)
        // A page's ordinary link that only holds an action's word loads in the page
        val web = driver.shown { it is WalkWebView }.single() as WalkWebView
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://example.com/shared-walks"))

        driver.launch()
        assertFalse(WELCOME in driver.texts() || CAMPAIGN in driver.texts())
    }

    @Test
    fun anAppBelowTheMinimumVersionOpensTheUpdate() {
        System.setProperty(WalkStubServer.MINIMUM_VERSION_PROPERTY, "99.0.0")

        acceptPolicies()

        // With no app store here, the update can't be had, and the required update opens again
        assertTrue(InAppUpdateActivity::class.java in driver.opened)
    }

    @Test
    fun logOutAsksThenReturnsToTheFirstScreen() {
        reachMyPage()

        driver.tap(LOG_OUT)
        driver.tap(CANCEL)
        assertEquals(AppActivity::class.java, driver.current.javaClass)
        assertTrue(LOG_OUT in driver.texts())

        driver.tap(LOG_OUT)
        driver.tap(LOG_OUT)
        assertEquals(LauncherActivity::class.java, driver.current.javaClass)
        assertTrue(TUTORIAL_START in driver.texts())
    }

    companion object {
        private const val TERMS_CHANGED = "The terms of use have changed. Please read and accept them."
        private const val PRIVACY_CHANGED = "The privacy policy has changed. Please read and accept it."
        private const val DAILY_BONUS = "Thanks for coming back today! Here is your daily login bonus."
        private const val WELCOME = "Thank you for downloading! Here is your bonus."
        private const val CAMPAIGN = "The walking campaign has started"
        private const val READ_MORE = "Read more"
        private const val MILES = "Miles"
        private const val BONUS_CALENDAR = "Bonus calendar"
        private const val LOG_OUT = "Log out"
        private const val CANCEL = "Cancel"
    }
}
