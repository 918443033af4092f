package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's run (StartApp): the app starts as Android starts it, from its launcher
 * icon, then taps the texts that -Dwalk.start.taps lists (separated by "|"). Each screen is
 * drawn to target/screens and its text printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {

    @Test
    fun start() {
        val driver = AppDriver()
        driver.launch()
        show(driver, 0, "start")
        System.getProperty(TAPS, "").split('|').filter { it.isNotBlank() }.forEachIndexed { index, text ->
            driver.tap(text)
            show(driver, index + 1, "tap \"$text\"")
        }
    }

    private fun show(driver: AppDriver, step: Int, what: String) {
        val name = "%02d-%s".format(step, driver.current.javaClass.simpleName)
        val files = driver.draw(File(System.getProperty(SCREENS, "target/screens")), name)
        println("== $what: ${driver.current.javaClass.name} (${files.joinToString { it.path }})")
        driver.texts().forEach { println("   $it") }
    }

    companion object {
        const val TAPS = "walk.start.taps"
        const val SCREENS = "walk.start.screens"
    }
}
