package start

import app.di.AppModule
import app.walk.MenuItem2
import java.net.URI
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import walkstub.WalkStubServer

/**
 * A test that drives the app against the backend's replacement, with a new device (driver) for
 * each test. The app reads the backend's address when Robolectric creates it, before each test, so
 * the replacement starts before a class's tests and each test gets a fresh one at the same address.
 */
abstract class AppFlowTest {
    protected lateinit var driver: AppDriver

    /** The backend's replacement of this test. */
    protected val backend: WalkStubServer
        get() = server

    @Before
    fun renewBackendAndDevice() {
        server.stop()
        server = WalkStubServer.start(URI(server.baseUrl()).port)
        driver = AppDriver()
    }

    /** The first start: the tutorial, then the terms, whose acceptance opens the sign-in. */
    protected fun signUp() {
        driver.launch()
        driver.tap(TUTORIAL_START)
        driver.tap(AGREE)
    }

    /** Signs up and accepts the seed's two pending policies, as the main screen asks. */
    protected fun acceptPolicies() {
        signUp()
        repeat(2) {
            driver.tap(READ_AND_AGREE)
            driver.tap(AGREE)
        }
    }

    /** The seed's two in-app messages, shown after the bonus: the welcome gift and the campaign. */
    protected fun closeMessages() {
        driver.tap(OK)
        driver.tap(CLOSE)
    }

    /** A new user reaches the home tab: the policies, the daily bonus and the messages answered. */
    protected fun reachHome() {
        acceptPolicies()
        driver.tap(OK)
        closeMessages()
    }

    /** A new user reaches the home tab and opens My page. */
    protected fun reachMyPage() {
        reachHome()
        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
    }

    /** A new user reaches the home tab and opens the Health Q&A tab, past the campaign's appeals. */
    protected fun openHealthQuestions() {
        reachHome()
        closeAppealIfShown()
        driver.tap(MenuItem2.Question.getTitle(driver.current))
        closeAppealIfShown()
    }

    /** Closes the campaign's appeal, which the main screens show as they load (once a load), if it shows. */
    protected fun closeAppealIfShown() {
        while (driver.shows(APPEAL_START)) driver.back()
    }

    /**
     * A new user reaches the home tab, allows location and physical activity in the settings, and
     * starts the campaign that the home tab offers; the home tab then signs in to Google Fit and
     * starts counting steps.
     */
    protected fun startStepCounting() {
        reachHome()
        driver.allowInSettings("ACCESS_FINE_LOCATION", "ACTIVITY_RECOGNITION")
        driver.tap(APPEAL_START)
    }

    /** The check-in tab, past the campaign's appeal and the background-location ask ("Later"). */
    protected fun openCheckIn() {
        closeAppealIfShown()
        driver.tap(CHECK_IN_TAB)
        driver.tap(LATER)
        closeAppealIfShown()
    }

    companion object {
        private lateinit var server: WalkStubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = WalkStubServer.start(0)
            System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
            System.clearProperty(AppModule.BASE_URL_PROPERTY)
        }

        const val TUTORIAL_START = "Read the Terms of Use and start"
        const val AGREE = "Agree and continue"
        const val READ_AND_AGREE = "Read and agree"
        const val OK = "OK"
        const val CLOSE = "Close"
        const val APPEAL_START = "Start"
        const val CHECK_IN_TAB = "Check-in"
        const val LATER = "Later"
    }
}
