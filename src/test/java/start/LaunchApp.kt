package start

import jp.lorlevik.fluctsdk.LorlevikRewardedVideo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's run (StartApp): the app starts as Android starts it, from its launcher
 * icon, then taps the texts that -Dwalk.start.taps lists (separated by "|"); a step "walk:N" walks
 * N steps, "allow:A,B" allows permissions in the system settings, "type:TEXT" enters the text into a text field, "back" presses the back button and "boot" restarts the device. Each screen is drawn to target/screens and its text
 * printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun start() {
        val driver = AppDriver()
        driver.lockCancels = System.getProperty(LOCK, "") == "cancel"
        LorlevikRewardedVideo.setFilled(System.getProperty(VIDEO, "") != "nofill")
        System.getProperty(LOCATION)?.let { go(driver, it) }
        driver.launch()
        show(driver, 0, "start")
        System.getProperty(TAPS, "").split('|').filter { it.isNotBlank() }.forEachIndexed { index, text ->
            when {
                text.startsWith(WALK) -> driver.walk(text.removePrefix(WALK).toInt())
                text == BOOT -> driver.boot()
                text == BACK -> driver.back()
                text.startsWith(GO) -> go(driver, text.removePrefix(GO))
                text.startsWith(NOTIFICATION) -> driver.openNotification(text.removePrefix(NOTIFICATION))
                text.startsWith(PUSH) -> driver.openPush(text.removePrefix(PUSH))
                text.startsWith(TYPE) -> driver.type(text.removePrefix(TYPE))
                text.startsWith(ALLOW) -> driver.allowInSettings(*text.removePrefix(ALLOW).split(',').toTypedArray())
                else -> driver.tap(text)
            }
            show(driver, index + 1, if (listOf(WALK, BOOT, BACK, ALLOW, GO, NOTIFICATION, TYPE, PUSH).any { text.startsWith(it) }) text else "tap \"$text\"")
        }
    }

    private fun go(driver: AppDriver, place: String) {
        val (latitude, longitude) = place.split(',').map { it.trim().toDouble() }
        driver.moveTo(latitude, longitude)
    }

    private fun show(driver: AppDriver, step: Int, what: String) {
        val name = "%02d-%s".format(step, driver.current.javaClass.simpleName)
        val files = driver.draw(File(System.getProperty(SCREENS, "target/screens")), name)
        println("== $what: ${driver.current.javaClass.name} (${files.joinToString { it.path }})")
        driver.texts().forEach { println("   $it") }
        driver.notifications().forEach { println("   (notification) $it") }
    }

    companion object {
        const val TAPS = "walk.start.taps"
        const val SCREENS = "walk.start.screens"

        /** "cancel": the user cancels the device's lock (fingerprint or lock screen) when the app asks for it. */
        const val LOCK = "walk.start.lock"

        /** "nofill": the video ads' server has no ads to give. */
        const val VIDEO = "walk.start.video"

        /** "latitude,longitude": where the device is (by default by the seed's first check-in spot). */
        const val LOCATION = "walk.start.location"

        /** A step "go:latitude,longitude": the device goes there. */
        const val GO = "go:"

        /** A step "notification:TITLE": the user taps the notification with that title. */
        const val NOTIFICATION = "notification:"

        /** A step "push:URL": the user opens a pushed notification whose launch URL is URL (OneSignal hands it on). */
        const val PUSH = "push:"

        /** A step "type:TEXT": the user enters the text into the focused text field (or the first one), in place of what it held. */
        const val TYPE = "type:"

        /** A step "walk:N": the device walks N steps. */
        const val WALK = "walk:"

        /** A step "allow:A,B": the user allows permissions A and B (ACTIVITY_RECOGNITION, ...) in the settings. */
        const val ALLOW = "allow:"

        /** A step "back": the user presses the back button. */
        const val BACK = "back"

        /** A step "boot": the device restarts. */
        const val BOOT = "boot"
    }
}
