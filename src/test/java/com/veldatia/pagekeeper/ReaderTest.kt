/*
 * Tests the reader and the archive viewer. The first two tests go through the launched app and the
 * stub server, while the third builds an ArchiveWebViewClient directly and calls its WebViewClient
 * callbacks with hand-made requests. Messages the client reports are collected in a list, and
 * started activities are read from Robolectric's shadow of the application. Each test therefore
 * sees both what would appear on screen and what would be handed to other apps.
 */
package com.veldatia.pagekeeper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ArchiveWebViewClient
import unnamed.ServerSession

/** The reader (readable content) and the archive viewer. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    /**
     * A hand-built request lets the client's callbacks be called without loading anything, and
     * mainFrame decides whether a failure concerns the page itself or only one of its resources.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun webView(scenario: ActivityScenario<MainActivity>): WebView {
        var found: WebView? = null
        fun search(view: View) {
            // This is a depth-first search from the decor view: if several WebViews exist, the
            // last one visited wins, and if none exists the `!!` below throws.
            if (view is WebView) found = view else if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
        }
        scenario.onActivity { search(it.window.decorView) }
        return found!!
    }

    @Test
    fun readerShowsEachBookmarksReadableContent() {
        stub.server.addBookmark("https://a.example/1", "First", emptyList())
        stub.server.addBookmark("https://a.example/2", "Second", emptyList())
        stub.storeSession()
        stub.launch()
        compose.waitFor { shown("First") && shown("Second") }
        compose.onNodeWithText("First").performClick()
        compose.waitFor { shown("Saved from https://a.example/1", substring = true) }
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitFor { shown("Second") }
        compose.onNodeWithText("Second").performClick()
        compose.waitFor { shown("Saved from https://a.example/2", substring = true) }
        // The first bookmark's text must be gone, so the reader shows only the opened bookmark's
        // content.
        assertFalse(shown("Saved from https://a.example/1", substring = true))
        // The second bookmark added on the stub server has id 2 in this request path.
        assertTrue("GET /api/v1/bookmarks/2/readable" in stub.server.requests())
    }

    @Test
    fun archiveLoadsWithTheTokenCookieSendsOtherOriginsToOtherAppsAndShows404() {
        val session = stub.storeSession()
        val body = """{"url":"https://b.example/page","title":"Archived page","createArchive":true}"""
        val id = runBlocking { stub.app.apiService.addBookmark("${stub.url}/api/bookmarks", session.session!!, body) }.body()!!.message!!.id
        val scenario = stub.launch()
        compose.waitFor { shown("Archived page") }
        compose.onAllNodesWithContentDescription("Open archived copy")[0].performClick()
        compose.waitFor { compose.onAllNodesWithContentDescription("Back").fetchSemanticsNodes().isNotEmpty() }
        val webView = webView(scenario)
        assertEquals("${stub.url}/bookmark/$id/archive/file/", shadowOf(webView).lastLoadedUrl)
        // The archive request carries the session value as a token cookie set for the server's
        // address.
        assertTrue(CookieManager.getInstance().getCookie(stub.url).contains("token=${session.session}"))

        val client = shadowOf(webView).webViewClient
        // A link to another origin is kept out of the viewer, and an ACTION_VIEW intent hands it
        // to other apps.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://example.org/other")))
        val started = shadowOf(stub.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.org/other"), started.data)

        // A 404 for the archive's main page is shown as a missing archive.
        client.onReceivedHttpError(webView, request("${stub.url}/bookmark/$id/archive/file/"), WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), null))
        compose.waitFor { shown("The server has no archive for this bookmark.") }
    }

    @Test
    fun archiveClientKeepsTheViewerOnThisBookmarksArchive() {
        val messages = mutableListOf<String>()
        val base = "http://127.0.0.1:8081"
        // The client is bound to bookmark 7 on base, and its last argument is an empty lambda.
        val client = ArchiveWebViewClient(ServerSession("$base/", "t"), 7, stub.app, { messages += it }, {})
        val view = WebView(stub.app)
        // the archive's own pages load in the viewer; nothing is started or reported
        assertFalse(client.shouldOverrideUrlLoading(view, request("$base/bookmark/7/archive/file/page2.html")))
        assertNull(client.shouldInterceptRequest(view, request("$base/bookmark/7/archive/file/style.css")))
        // another bookmark's files, dot segments out of the folder and the server's API are stopped
        for (path in listOf("/bookmark/8/archive/file/", "/bookmark/7/archive/file/../../8/x", "/bookmark/7/archive/file/api/x", "/api/v1/auth/logout")) {
            assertTrue(path, client.shouldOverrideUrlLoading(view, request(base + path)))
            // Each blocked path is refused twice: once by a true from shouldOverrideUrlLoading and
            // once by a 403 response from shouldInterceptRequest.
            assertEquals(path, 403, client.shouldInterceptRequest(view, request(base + path))!!.statusCode)
        }
        // Eight refusals give four messages, so only one of the two calls per path reports.
        assertEquals(List(4) { "That link can't be opened here." }, messages)
        // The list is cleared so that the next assertion sees only the messages that follow.
        messages.clear()
        // a bounce to the login page is read as a refused session
        client.onPageStarted(view, "$base/login?dst=/bookmark/7/archive/file/", null)
        for (code in listOf(401, 403, 404, 500)) {
            client.onReceivedHttpError(view, request("$base/bookmark/7/archive/file/"), WebResourceResponse("text/plain", "utf-8", code, "x", emptyMap(), null))
        }
        // a failing sub-resource says nothing
        client.onReceivedHttpError(view, request("$base/bookmark/7/archive/file/a.png", mainFrame = false), WebResourceResponse("text/plain", "utf-8", 404, "x", emptyMap(), null))
        val refused = "The server didn't accept your session. Log in again to see the archive."
        // Five messages come from five reporting calls in order: the login bounce, then 401 and
        // 403 read as a refused session, 404 as a missing archive and 500 with its code, while the
        // sub-resource failure adds nothing.
        assertEquals(listOf(refused, refused, refused, "The server has no archive for this bookmark.", "The server answered HTTP 500."), messages)
        // Blocked same-origin links start no other app, unlike links to another origin.
        assertNull(shadowOf(stub.app).nextStartedActivity)
    }
}
