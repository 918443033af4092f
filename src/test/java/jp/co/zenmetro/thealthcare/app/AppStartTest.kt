/*
 * Starts the application class that Robolectric takes from the manifest and checks its injected
 * helpers. It then launches LauncherActivity as the home screen would. On a fresh install, its
 * navigation host must show the tutorial first.
 */
package jp.co.zenmetro.thealthcare.app

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import jp.sytatro.walk.template.launcher.LauncherActivity
import jp.sytatro.walk.template.launcher.TutorialFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts as Android starts it: Walk from the manifest, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun walkStartsWithItsGraphFilled() {
        // The cast fails unless the manifest's application class is Walk.
        val walk = RuntimeEnvironment.getApplication() as Walk

        // Each field is read from the running application, and any that is unset fails the test.
        assertNotNull(walk.locationUpdater)
        assertNotNull(walk.supportNotificationManager)
        assertNotNull(walk.oneSignalNotificationHandler)
        assertNotNull(walk.flipperInitializer)
        assertNotNull(walk.billingManager)
        assertNotNull(walk.appsFlyerHelper)
    }

    @Test
    fun theLauncherShowsANewInstallTheTutorial() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        // Idling runs the work posted during startup, such as the navigation host choosing its
        // first destination.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if there is no NavHostFragment or more than one.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // primaryNavigationFragment is the host's current destination.
        assertTrue(host.childFragmentManager.primaryNavigationFragment is TutorialFragment)
    }
}
