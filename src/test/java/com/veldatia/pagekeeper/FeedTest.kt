/*
 * Runs the bookmark feed end to end on Robolectric against the server that StubServerRule
 * provides. Each test seeds three bookmarks, stores a session and launches MainActivity. It then
 * acts through Compose semantics nodes and checks the screen, the server's bookmarks and its
 * request log. Some tests reach the app's repositories, stores, API service or the feed's
 * ViewModel to set a state or start a sync.
 */
package com.veldatia.pagekeeper

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.veldatia.data.HideTag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FeedViewModel

/** A tall screen, so that the whole short feed is composed at once. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class FeedTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The feed lists the newest bookmark first, so titles[2] is the top card and index 0 of any
     * repeated button belongs to it.
     */
    private val titles = listOf("Kotlin coroutines", "Room paging", "Compose layouts")

    @Before
    fun seed() {
        stub.server.addBookmark("https://a.example/1", titles[0], listOf("kotlin"))
        // Only the second bookmark has the db tag, while the second and third both have android.
        stub.server.addBookmark("https://a.example/2", titles[1], listOf("android", "db"))
        stub.server.addBookmark("https://a.example/3", titles[2], listOf("android"))
    }

    private fun shown(title: String) = compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty()

    /**
     * Because `in` binds tighter than `==`, each title must be shown exactly when it is expected:
     * waitShown(titles[1]) holds only when Room paging is shown and the other two titles are gone.
     */
    private fun waitShown(vararg expected: String) = compose.waitFor { titles.all { shown(it) == it in expected } }

    private fun start(): ActivityScenario<MainActivity> {
        stub.storeSession()
        // The stored session lets the launch open on the feed, and the call returns once all three
        // titles are shown.
        return stub.launch().also { waitShown(*titles.toTypedArray()) }
    }

    private fun feedViewModel(scenario: ActivityScenario<MainActivity>): FeedViewModel {
        var vm: FeedViewModel? = null
        val session = runBlocking { stub.app.userSessionRepository.getSession() }
        // The key must be the one the screen uses for its ViewModel, or ViewModelProvider creates
        // a separate instance whose changes the feed never sees.
        scenario.onActivity { vm = ViewModelProvider(it)["feed-$session", FeedViewModel::class.java] }
        return vm!!
    }

    private fun tagId(name: String) = stub.server.tags().first { it.name() == name }.id()

    @Test
    fun feedListsTheServersBookmarksNewestFirst() {
        start()
        val tops = titles.map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // A smaller top means higher on the screen, so the last seeded bookmark comes first.
        assertTrue(tops[2] < tops[1] && tops[1] < tops[0])
        compose.waitFor { shown("3") && shown("YOUR LIBRARY") }
    }

    @Test
    fun searchMatchesTitleOrTagNameAndClearingRestoresTheList() {
        start()
        // The word paging occurs only in the second title.
        compose.onNodeWithContentDescription("Search bookmarks").performTextInput("paging")
        waitShown(titles[1])
        assertTrue(shown("SEARCH"))
        compose.onNodeWithContentDescription("Clear search").performClick()
        waitShown(*titles.toTypedArray())
        // The word android is in no title but is a tag of the second and third bookmarks, so
        // search also matches tag names.
        compose.onNodeWithContentDescription("Search bookmarks").performTextInput("android")
        waitShown(titles[1], titles[2])
    }

    @Test
    fun selectedTagsFilterAndClearRestores() {
        start()
        compose.onNodeWithText("db").performClick()
        waitShown(titles[1])
        assertTrue(shown("FILTERED") && shown("showing 1 tags"))
        compose.onNodeWithText("kotlin").performClick()
        // Adding kotlin widens the result to either tag, which gives the first and second
        // bookmarks.
        waitShown(titles[0], titles[1])
        compose.onNodeWithText("Clear").performClick()
        waitShown(*titles.toTypedArray())
    }

    @Test
    fun hiddenTagIsLeftOutUnlessOnlyItIsShown() {
        val scenario = start()
        // Hiding android drops the second and third bookmarks, because both carry that tag.
        runBlocking { stub.app.hideTagStore.updateData { HideTag.newBuilder().setId(tagId("android")).setName("android").build() } }
        waitShown(titles[0])
        // The flag inverts the filter, so only the bookmarks with the hidden tag remain.
        feedViewModel(scenario).showOnlyHiddenTag.value = true
        waitShown(titles[1], titles[2])
        assertTrue(shown("HIDDEN TAG"))
    }

    @Test
    fun nextSyncDropsBookmarksTheServerNoLongerHas() {
        val scenario = start()
        val session = runBlocking { stub.app.userSessionRepository.getSession() }
        val removed = stub.server.bookmarks().first { it.title == titles[1] }.id
        // This changes the server only, and the feed keeps the bookmark until the sync below.
        runBlocking { stub.app.apiService.deleteBookmarks("${stub.url}/api/bookmarks", session, listOf(removed)) }
        feedViewModel(scenario).syncBookmarks()
        waitShown(titles[0], titles[2])
        // Reversed, the server's list reads newest first, and it must now hold just the third and
        // first titles.
        assertEquals(listOf(titles[2], titles[0]), stub.server.bookmarks().map { it.title }.reversed())
    }

    @Test
    fun sessionRefusedDuringSyncReturnsToLogin() {
        val scenario = start()
        val user = { runBlocking { stub.app.userSessionRepository.createUserRequest().first() } }
        // the start's token refresh is done
        compose.waitFor { "POST /api/v1/auth/refresh" in stub.server.requests() && !stub.app.userSessionRepository.requestLock.isLocked }
        // Expiring the sessions only now makes the refusal come from this sync rather than from
        // the start's refresh.
        stub.server.expireSessions()
        feedViewModel(scenario).syncBookmarks()
        compose.waitFor { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        assertFalse(user().hasSession())
    }

    @Test
    fun cacheUpdateReachesTheServerAndShowsTheArchive() {
        start()
        assertFalse(shown("Archived"))
        // Index 0 is the top card, the third seeded bookmark, so its archive flag is the one
        // checked.
        compose.onAllNodesWithText("Update")[0].performClick()
        compose.waitFor { shown("Archived") }
        assertTrue(stub.server.bookmarks().first { it.title == titles[2] }.hasArchive)
        assertTrue("PUT /api/v1/bookmarks/cache" in stub.server.requests())
    }

    @Test
    fun shareOpenOriginalAndEbookStartTheirIntents() {
        stub.storeSession()
        val session = runBlocking { stub.app.userSessionRepository.getSession() }
        val body = """{"url":"https://b.example/book","title":"With ebook","createEbook":true}"""
        // Added after the seed, this bookmark is the newest, so its Share button comes first, and
        // its id builds the expected ebook link.
        val ebook = runBlocking { stub.app.apiService.addBookmark("${stub.url}/api/bookmarks", session, body) }.body()!!.message!!.id
        stub.launch()
        compose.waitFor { shown("With ebook") }
        // Robolectric returns and drops the next started intent, so each call yields the intent
        // that the last click started.
        val started = { shadowOf(stub.app).nextStartedActivity }
        compose.onAllNodesWithContentDescription("Share")[0].performClick()
        val share = started()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://b.example/book", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        compose.onAllNodesWithContentDescription("Open original")[1].performClick()
        assertEquals(Uri.parse("https://a.example/3"), started().data)
        // Exactly one node must match, so only the ebook bookmark may offer this button.
        compose.onNodeWithContentDescription("Ebook").performClick()
        assertEquals(Uri.parse("${stub.url}/bookmark/$ebook/ebook"), started().data)
    }

    @Test
    fun deleteLeavesTheFeedAtOnceAndReachesTheServerThroughTheWorker() {
        start()
        // This removes the top card, and the feed drops it at once while the server's copy goes
        // later, so the server check is waited for separately.
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        waitShown(titles[0], titles[1])
        compose.waitFor { stub.server.bookmarks().none { it.title == titles[2] } }
        assertTrue("DELETE /api/bookmarks" in stub.server.requests())
    }
}
