package start

import app.di.AppModule
import java.net.URI
import walkstub.WalkStubServer

/**
 * The backend's replacement for the tests that drive the app. The app reads the backend's address
 * when Robolectric creates it, before each test, so [start] runs before a class's tests
 * (@BeforeClass) and [reset] gives each test (@Before) a fresh server at the same address.
 */
object Backend {
    private lateinit var server: WalkStubServer

    fun start() {
        server = WalkStubServer.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    fun reset() {
        server.stop()
        server = WalkStubServer.start(URI(server.baseUrl()).port)
    }

    fun stop() {
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }
}
