package start

import app.di.AppModule
import org.junit.runner.JUnitCore
import walkstub.WalkStubServer
import kotlin.system.exitProcess

/**
 * The start command (README): starts the backend's replacement from stubs/ on 127.0.0.1, points
 * the app at it, and runs the app under Robolectric (LaunchApp).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        // Crashlytics hands a crash on to this handler; without one it ends the JVM unexplained
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("the app crashed on thread ${thread.name}:")
            error.printStackTrace()
        }
        val server = WalkStubServer.start(Integer.getInteger(WalkStubServer.PORT_PROPERTY, 0))
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
        println("backend replacement: ${server.baseUrl()}")
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
