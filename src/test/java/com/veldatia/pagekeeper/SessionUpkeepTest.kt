/*
 * Tests how the session is kept up. The first three tests launch the app against the stub server
 * and check the refresh at start. The rest call the API service, the app's interceptors and the
 * network log directly. clientAnswering puts an interceptor in front of a fake final interceptor,
 * so a header rewrite or a response change can be checked without a server.
 */
package com.veldatia.pagekeeper

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthInterceptor
import unnamed.AppInterceptor

@RunWith(RobolectricTestRunner::class)
class SessionUpkeepTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository get() = stub.app.userSessionRepository

    private fun storedUser() = runBlocking { repository.createUserRequest().first() }

    @Test
    fun expiredSessionSendsTheUserBackToLogin() {
        stub.storeSession()
        stub.server.expireSessions()
        stub.launch()
        compose.waitFor { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        // The refresh at start was sent and refused, so the stored user loses the session but
        // keeps the server address.
        assertTrue("POST /api/v1/auth/refresh" in stub.server.requests())
        val user = storedUser()
        assertFalse(user.hasSession())
        assertEquals(stub.url, user.account.serverUrl)
    }

    @Test
    fun closingTheAppDuringTheStartsRefreshReleasesTheLock() {
        stub.storeSession()
        // The delay keeps the first start's refresh in flight at the moment that start is closed.
        stub.server.setDelayMillis(1_000)
        val first = stub.launch()
        compose.waitFor { "POST /api/v1/auth/refresh" in stub.server.requests() }
        first.close()
        // The second start's refresh then answers at once and is refused, and Sign in can only
        // show once that refresh has run.
        stub.server.setDelayMillis(0)
        stub.server.expireSessions()
        stub.launch()
        compose.waitFor { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(storedUser().hasSession())
    }

    @Test
    fun startRenewsTheTokenOfAValidSession() {
        val session = stub.storeSession()
        stub.launch()
        // The start replaces the stored token, while the feed stays and the session is kept.
        compose.waitFor { storedUser().token != session.token }
        assertTrue(compose.onAllNodesWithTag("feed").fetchSemanticsNodes().isNotEmpty())
        assertTrue(storedUser().hasSession())
    }

    @Test
    fun refusedV1CallsBecomeAnExpiredSession() = runBlocking {
        val response = stub.app.apiService.getTags("${stub.url}/api/v1/tags", "Bearer unknown")
        assertEquals(401, response.code())
        assertEquals("session has been expired", response.errorBody()!!.string())
        // any other refusal reaches the caller with the server's words
        val other = clientAnswering(AuthInterceptor(), 403, "only owners").newCall(Request.Builder().url("${stub.url}/api/v1/tags").build()).execute()
        assertEquals("only owners", other.body!!.string())
    }

    /** A client with [interceptor] in front of a server that answers [code] with [body]. */
    private fun clientAnswering(interceptor: Interceptor, code: Int, body: String, sent: (Request) -> Unit = {}) = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor(Interceptor { chain ->
            sent(chain.request())
            // This interceptor never calls proceed, so no request leaves the client, and
            // Response.Builder requires a request, protocol and message, hence the empty message.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody()).build()
        })
        .build()

    @Test
    fun sessionHeaderIsSentAsBearer() {
        var sent: Request? = null
        // Interceptors run in the order they are added, so sent sees the request after
        // AppInterceptor has rewritten it.
        val client = clientAnswering(AppInterceptor(5), 200, "") { sent = it }
        client.newCall(Request.Builder().url(stub.url).header("X-Session-Id", "abc").build()).execute().close()
        assertEquals("Bearer abc", sent!!.header("Authorization"))
        assertEquals(null, sent!!.header("X-Session-Id"))
    }

    @Test
    fun onlySuccessfulImagesAreCachedForAYear() {
        val cacheControl = { code: Int -> clientAnswering(AppInterceptor(4), code, "").newCall(Request.Builder().url(stub.url).build()).execute().header("Cache-Control") }
        // 31536000 seconds is 365 days, and a 404 gets no Cache-Control header.
        assertEquals("public, max-age=31536000", cacheControl(200))
        assertEquals(null, cacheControl(404))
    }

    @Test
    fun networkLogMasksSecrets() {
        // Storing the session logs in through the app's client, so the log holds that login
        // request and its answer.
        val session = stub.storeSession()
        val log = stub.app.logInterceptor.logReader.value.joinToString("\n") { it.message }
        assertTrue(log.contains("POST /api/v1/auth/login"))
        assertTrue(log.contains("\"session\":\"***\""))
        assertFalse(log.contains(session.session!!))
        assertFalse(log.contains(session.token!!))
    }
}
