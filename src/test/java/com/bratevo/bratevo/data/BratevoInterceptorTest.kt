/*
 * Runs BratevoInterceptor in an OkHttp chain whose last interceptor builds the response itself,
 * with the status and body each call asks for. That last interceptor also records the request it
 * receives in seen. The TokenManager is built on shared preferences and a fresh in-memory user
 * table, so the tests can set the token the interceptor reads and check whether it was cleared.
 */
package com.bratevo.bratevo.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bratevo.bratevo.AndroidKeyStoreStandIn
import com.bratevo.bratevo.common.AuthorizationListener
import com.bratevo.bratevo.data.data_store.UserDataStoreImpl
import com.bratevo.bratevo.data.database.BratevoDatabase
import com.bratevo.bratevo.data.interceptor.BratevoIOException
import com.bratevo.bratevo.data.interceptor.BratevoInterceptor
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.presentation.common.TokenManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The token and error rules of BratevoInterceptor. The last interceptor answers in place of a
 * server, so no request leaves the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BratevoInterceptorTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, BratevoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A TokenManager built directly on this test's database and preferences, not taken from the
     * app graph.
     */
    private val tokenManager = TokenManager(SharedPreferencesManager(context), UserDataStoreImpl(db.userDao))
    private val authorizationListener = AuthorizationListener()
    /**
     * Holds the last request that came through BratevoInterceptor, with any headers it added.
     */
    private var seen: Request? = null

    @After
    fun close() = db.close()

    /**
     * BratevoInterceptor is added first, so it wraps the responding interceptor and sees both the
     * outgoing request and the response.
     */
    private fun client(code: Int, body: String = "") = OkHttpClient.Builder()
        .addInterceptor(BratevoInterceptor(tokenManager, authorizationListener))
        .addInterceptor { chain ->
            seen = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code").body(body.toResponseBody()).build()
        }
        .build()

    /**
     * Each call builds a new client; the URL is never contacted because the last interceptor
     * answers.
     */
    private fun call(code: Int, body: String = "") =
        client(code, body).newCall(Request.Builder().url("http://127.0.0.1/account").build()).execute()

    @Test
    fun savedTokenIsSentAsBearerAndAnonymousCallsCarryNone() {
        // No token has been saved yet, so the request carries no Authorization header.
        call(200).close()
        assertNull(seen?.header("Authorization"))

        tokenManager.saveToken("abc")
        call(200).close()
        assertEquals("Bearer abc", seen?.header("Authorization"))
    }

    @Test
    fun unauthorizedWithTokenClearsItAndTellsTheListener() = runBlocking {
        tokenManager.saveToken("abc")
        // The 401 still reaches the caller as a response; it is not thrown.
        assertEquals(401, call(401).code)
        // Clearing leaves an empty string, not null.
        assertEquals("", tokenManager.getToken())
        // Waits at most 5 seconds for a status with authorizationFailed set; on timeout the test
        // fails.
        val status = withTimeout(5_000) { authorizationListener.authorizationStatus.first { it.authorizationFailed } }
        assertTrue(status.authorizationFailed)
    }

    @Test
    fun otherErrorsBecomeBratevoIOExceptionWithTheBackendError() {
        try {
            // fail() is reached only if no exception is thrown.
            call(400, """{"error":"Code expired","status":4012}""")
            fail("expected BratevoIOException")
        } catch (e: BratevoIOException) {
            // The message, backend status and HTTP status all come from the error body and the
            // response.
            assertEquals("Code expired", e.apiErrorThrowable.message)
            assertEquals(4012, e.apiErrorThrowable.backendStatusCode)
            assertEquals(400, e.apiErrorThrowable.httpStatusCode)
        }
        // A body without "error" keeps the HTTP reason phrase.
        try {
            // The body is not JSON carrying an error field, so the message falls back to the
            // reason phrase built in client().
            call(503, "down")
            fail("expected BratevoIOException")
        } catch (e: BratevoIOException) {
            assertEquals("status 503", e.apiErrorThrowable.message)
            // No status in the body gives -1.
            assertEquals(-1, e.apiErrorThrowable.backendStatusCode)
        }
    }

    companion object {
        /** The token lives in encrypted preferences, whose master key needs a keystore. */
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }
}
