/*
 * Builds AppRepository and SessionRepository from the app's own modules, pointed at a
 * WalkStubServer started for each test. Both repositories share one token store and token
 * provider. signIn therefore saves an auth state that the caller then reads. The tests check a
 * successful account read, a call refused for lack of a token, and server errors arriving as
 * WalkError with their HTTP status.
 */
package app.account

import android.os.Looper
import app.auth2.AuthorizationHelper
import app.di.AppModule
import app.di.DatabaseModule
import dto.AppConfig
import jp.sytatro.walk.template.core.domain.entity.WalkError
import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import walkstub.WalkStubServer

/**
 * The account's data path, wired by the app's own modules, against the backend's replacement on
 * 127.0.0.1: the user signs in through the OAuth stand-in, then AppRepository reads the user
 * through ApiServiceCaller and WalkApi, and a refused call comes back as the API's WalkError.
 */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private lateinit var server: WalkStubServer
    private lateinit var repository: AppRepository
    private lateinit var session: SessionRepository

    @Before
    fun setUp() {
        // Each test gets its own server, and tearDown stops it.
        server = WalkStubServer.start(0)
        // The property is set before AppModule builds anything, so the caller targets this run's
        // server address. tearDown clears it so a later class does not inherit it.
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val module = AppModule()
        val moshi = module.provideMoshi()
        val tokenStore = module.provideTokenStore(context)
        val tokenProvider = module.provideTokenProvider(context, tokenStore)
        // The token provider given here is the same instance that the SessionRepository below
        // receives.
        val caller = module.provideApiServiceCaller(moshi, tokenProvider, okhttp3.OkHttpClient())
        val database = DatabaseModule()
        val appDatabase = database.provideDatabase(context)
        // Sharing tokenStore and tokenProvider with the caller is what lets an auth state saved
        // through this session authorize the repository's calls.
        session = SessionRepository(context, tokenStore, tokenProvider, appDatabase)
        repository = AppRepository(
            context,
            AppConfig(context.packageName, 906, "3.9.13"),
            caller,
            module.provideWalkErrorAdapter(moshi),
            database.provideStatusSource(appDatabase),
            database.provideCouponDao(appDatabase),
            database.provideLoginDateDao(appDatabase),
        )
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    @Test
    fun signsInAndReadsTheUser() {
        signIn()

        // getAccount suspends, so runBlocking waits for the HTTP round trip on the test thread.
        val user = runBlocking { repository.getAccount() }

        assertEquals(200, user.code())
        assertEquals("female", user.body()!!.sex)
    }

    @Test
    fun withoutSignInTheCallIsRefusedForWantOfAToken() {
        try {
            runBlocking { repository.getAccount() }
            // fail throws an AssertionError, which this catch does not take, so the test fails if
            // no refusal came.
            fail("a call without a session must be refused")
        } catch (error: RetrofitClientAuthError) {
            // the app's own refusal: no access token to send
        }
    }

    @Test
    fun anUnknownIdComesBackAsTheApisNotFoundError() {
        signIn()

        try {
            // The 999_999 id is one the server does not know, so it answers 404, and the
            // repository turns that answer into a WalkError.
            runBlocking { repository.recordInAppMessageImpression(999_999) }
            fail("an unknown in-app message must be refused")
        } catch (error: WalkError) {
            assertEquals(404, error.statusCode)
        }
    }

    @Test
    fun aBenefitCodeIsAcceptedOnceAndRefusedAfter() {
        signIn()

        // The first registration must return without throwing. Only the second, with the same
        // code, must come back as 422.
        runBlocking { repository.registerBenefitCode("SPRING2026") }
        try {
            runBlocking { repository.registerBenefitCode("SPRING2026") }
            fail("a used benefit code must be refused")
        } catch (error: WalkError) {
            assertEquals(422, error.statusCode)
        }
    }

    /**
     * Signs in as the app does: the browser step goes to the authorize endpoint by hand, and the
     * main looper runs until AppAuth hands back the token.
     */
    private fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        val config = AppModule().provideOAuthConfig()
        val request = config.createRequest(null)
        // redirectFrom follows the authorize URL and returns the redirect, which stands in for the
        // browser step.
        val redirect = AppDriver.redirectFrom(request.toUri().toString())
        val authorization = AuthorizationResponse.Builder(request).fromUri(redirect).build()
        val helper = AuthorizationHelper(context, config)
        // Unconfined starts the exchange on this thread. The exchange can then finish while the
        // loop below drives the main looper.
        val state = CoroutineScope(Dispatchers.Unconfined).async {
            helper.exchangeAuthorizationResponse(authorization.toIntent())
        }
        // idle runs tasks posted to the main looper. The sleep gives other threads, such as the
        // token request, time to move on between passes.
        while (!state.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Saving through the session puts the token where the shared token provider reads it.
        runBlocking { session.saveAuthState(state.await()) }
        helper.dispose()
    }
}
