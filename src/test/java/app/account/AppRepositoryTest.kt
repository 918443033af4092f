package app.account

import android.net.Uri
import app.di.AppModule
import app.di.DatabaseModule
import dto.AppConfig
import jp.sytatro.walk.template.core.domain.entity.WalkError
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * The data path of the account: AppRepository calls WalkApi through ApiServiceCaller, wired by
 * the app's own modules, against an HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val server = MockWebServer()
    private lateinit var repository: AppRepository

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.url("/").toString())
        val context = RuntimeEnvironment.getApplication()
        val module = AppModule()
        val moshi = module.provideMoshi()
        val tokenStore = module.provideTokenStore(context)
        tokenStore.saveAuthState(signedIn("token-1"))
        val caller = module.provideApiServiceCaller(moshi, module.provideTokenProvider(context, tokenStore), OkHttpClient())
        val database = DatabaseModule()
        val appDatabase = database.provideDatabase(context)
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
        server.shutdown()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    @Test
    fun readsTheUserWithTheSignedInToken() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"sex":"female","birthday":"1990-04-01","height":160.5,"weight":52.0}"""))

        val user = repository.getAccount().body()!!

        val request = server.takeRequest()
        assertEquals("/api/user", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals("female", user.sex)
        assertEquals(160.5, user.height!!, 0.0)
    }

    @Test
    fun aRefusedCallThrowsTheApiErrorWithItsStatus() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(422)
                .setBody("""{"code":"benefit_code_used","message":"This code was used already.","hint":"Try another code."}"""),
        )

        try {
            repository.findProduct("SPRING")
            fail("a refused code must throw")
        } catch (error: WalkError) {
            assertEquals("benefit_code_used", error.code)
            assertEquals("This code was used already.", error.message)
            assertEquals("Try another code.", error.hint)
            assertEquals(422, error.statusCode)
        }
        val request = server.takeRequest()
        assertEquals("/api/benefit_codes", request.path)
        assertEquals("""{"value":"SPRING"}""", request.body.readUtf8())
    }

    private fun signedIn(accessToken: String): AuthState {
        val base = server.url("/").toString()
        val configuration = AuthorizationServiceConfiguration(Uri.parse(base + "oauth/authorize"), Uri.parse(base + "oauth/token"))
        val authorization = AuthorizationResponse.Builder(
            AuthorizationRequest.Builder(configuration, "com.example.walk", ResponseTypeValues.CODE, Uri.parse("exampleapp://oauth-callback")).build(),
        ).setAuthorizationCode("code-1").build()
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest())
            .setTokenType(TokenResponse.TOKEN_TYPE_BEARER)
            .setAccessToken(accessToken)
            .setAccessTokenExpirationTime(System.currentTimeMillis() + 3_600_000)
            .build()
        return AuthState(authorization, token, null)
    }
}
