/*
 * Drives the bookmark editor under Robolectric against an in-process stub server, and checks both
 * what the user sees (toasts, feed rows) and what the server and the local database end up
 * holding. StubServerRule resets WorkManager and starts the server before each test. The compose
 * rule owns no activity, so each test launches MainActivity through the rule or
 * BookmarkEditorActivity through ActivityScenario. Editors that the feed starts are taken from
 * Robolectric's record of started activities and then launched. The sync tests stop and restart
 * the server so that operations stay queued, and they read that queue through the DAO.
 */
package com.veldatia.pagekeeper

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import com.veldatia.data.repository.workers.SyncWorker
import com.veldatia.pagekeeper.ui.bookmarkeditor.BookmarkEditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.BookmarkMapper
import unnamed.PendingOperation

/** The bookmark editor (add, share target, edit tags) and the background sync that pushes its edits. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class BookmarkEditorTest {
    @get:Rule
    val stub = StubServerRule()

    /**
     * An empty compose rule attaches to whichever activity a test launches, so one rule drives
     * both MainActivity and the editor.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes gives an empty list rather than failing when nothing matches, so this
     * can be polled inside waitFor.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Requiring a SetText action picks the editable field that carries this label, not some other
     * node with the same text.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * The session is saved before launch, so MainActivity starts with stored credentials. With no
     * titles, all() on the empty array is true and the wait passes at its first check.
     */
    private fun startFeed(vararg titles: String) {
        stub.storeSession()
        stub.launch()
        compose.waitFor { titles.all { shown(it) } }
    }

    /** Opens the editor that the feed asked for, as the system would. */
    private fun openStartedEditor(): ActivityScenario<BookmarkEditorActivity> =
        ActivityScenario.launch<BookmarkEditorActivity>(shadowOf(stub.app).nextStartedActivity).also { compose.waitFor { shown("Save") } }

    /**
     * The wait ends at the first toast of any kind, and the latest one's text is returned.
     * getTextOfLatestToast is null until a toast has been shown.
     */
    private fun saveAndWaitForToast(): String {
        compose.onNodeWithText("Save").performClick()
        compose.waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * bookmarks() returns copies, so each call is a fresh snapshot; callers inside waitFor re-read
     * the server on every poll.
     */
    private fun serverBookmark(url: String) = stub.server.bookmarks().firstOrNull { it.url == url }

    @Test
    fun addFromTheFeedCreatesItOnTheServerAndShowsItInTheFeed() {
        startFeed()
        compose.onNodeWithContentDescription("Add bookmark").performClick()
        openStartedEditor()
        field("URL").performTextInput("https://c.example/new")
        field("Title").performTextInput("Added here")
        field("Tags, separated by commas").performTextInput("one, two")
        assertEquals("Bookmark saved", saveAndWaitForToast())
        // The tags text "one, two" must arrive on the server as two trimmed names, in order.
        assertEquals(listOf("one", "two"), serverBookmark("https://c.example/new")!!.tags)
        compose.waitFor { shown("Added here") }
    }

    @Test
    fun sharedTextAddsItsUrl() {
        startFeed()
        // EXTRA_TEXT mixes prose with a URL; the next wait expects the editor to show the URL on
        // its own.
        val share = Intent(stub.app, BookmarkEditorActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Worth reading: https://c.example/shared")
        ActivityScenario.launch<BookmarkEditorActivity>(share)
        compose.waitFor { shown("https://c.example/shared") }
        assertEquals("Bookmark saved", saveAndWaitForToast())
        assertTrue(serverBookmark("https://c.example/shared") != null)
        // The feed-tag ancestor makes the match a feed row rather than the editor's own URL field,
        // which shows the same text.
        compose.waitFor { compose.onAllNodes(hasText("https://c.example/shared") and hasAnyAncestor(hasTestTag("feed"))).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun emptyUrlShowsTheServersErrorAndCreatesNothing() {
        stub.storeSession()
        // No extras, so the URL stays empty. The stub rejects a new bookmark without an http(s)
        // url, and its error body becomes the toast.
        ActivityScenario.launch(BookmarkEditorActivity::class.java)
        compose.waitFor { shown("Save") }
        assertEquals("invalid url", saveAndWaitForToast())
        assertTrue(stub.server.bookmarks().isEmpty())
    }

    @Test
    fun editedTagsShowInTheFeedAndReachTheServerThroughTheWorker() {
        // Seeded before launch so that the feed's first load shows it.
        stub.server.addBookmark("https://a.example/1", "Tagged", listOf("android", "db"))
        startFeed("Tagged")
        compose.onNodeWithContentDescription("Edit tags").performClick()
        openStartedEditor()
        // The editor prefills the existing tags joined by ", ".
        compose.waitFor { shown("android, db") }
        field("Tags, separated by commas").performTextReplacement("android, web")
        assertEquals("Tags saved", saveAndWaitForToast())
        // Feed rows show each tag as "#name", joined by " · ".
        compose.waitFor { shown("#android · #web") }
        compose.waitFor { serverBookmark("https://a.example/1")!!.tags == listOf("android", "web") }
        // The push goes through the legacy PUT /api/bookmarks route.
        assertTrue("PUT /api/bookmarks" in stub.server.requests())
    }

    private fun pending() = runBlocking(Dispatchers.IO) { stub.app.database.bookmarksDao().getPending() }

    private fun localBookmark(id: Int) = runBlocking(Dispatchers.IO) { BookmarkMapper.entityToBookmark(stub.app.database.tagDao().getBookmarkById(id)!!) }

    @Test
    fun tagEditsMergeRemovedAndAddedTagsUntilTheWorkerPushesThem() {
        // addBookmark returns a copy whose id is the one the server assigned.
        val id = stub.server.addBookmark("https://a.example/1", "Tagged", listOf("android", "db")).id
        startFeed("Tagged")
        // With the server down, updateBookmarkTags cannot push, so each edit stays in the pending
        // queue.
        stub.server.stop()
        val edit = { names: List<String> ->
            val bookmark = localBookmark(id)
            val known = bookmark.tags.associateBy { it.name }
            val edited = bookmark.copy(tags = names.map { known[it] ?: com.veldatia.model.Tag(0, it, false, 0) })
            runBlocking(Dispatchers.IO) { stub.app.bookmarkTagSyncUseCase.updateBookmarkTags(edited, names.toSet()) }
        }
        edit(listOf("android", "web"))
        // Going from [android, db] to [android, web] records removed [db] and added [android,
        // web], the whole new set.
        assertEquals(listOf(PendingOperation(id, "UPDATE", listOf("db"), listOf("android", "web"))), pending())
        edit(listOf("android"))
        // Going on to [android]: removed grows to [db, web]. web is dropped from the old added
        // list, and the new [android] is appended, giving [android, android].
        assertEquals(listOf(PendingOperation(id, "UPDATE", listOf("db", "web"), listOf("android", "android"))), pending())
        stub.server.start()
        // Once the server is up again, a further edit starts the worker, which pushes the merged
        // operation and empties the queue.
        edit(listOf("android"))
        compose.waitFor { pending().isEmpty() }
        assertEquals(listOf("android"), serverBookmark("https://a.example/1")!!.tags)
    }

    @Test
    fun deleteQueuedWhileTheServerIsDownReachesItOnTheWorkersNextRun() {
        stub.server.addBookmark("https://a.example/1", "First", emptyList())
        stub.server.addBookmark("https://a.example/2", "Second", emptyList())
        startFeed("First", "Second")
        stub.server.stop()
        // The server lists the highest id first, so row 0 is "Second". That is why the wait below
        // checks that this title is gone.
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        // the worker's first run fails and leaves the delete queued
        val runs = { WorkManager.getInstance(stub.app).getWorkInfosForUniqueWork(SyncWorker::class.java.name).get() }
        // A run attempt count above zero shows that the worker has already tried once while the
        // server was down.
        compose.waitFor { !shown("Second") && runs().any { it.runAttemptCount > 0 } }
        assertEquals(1, pending().size)
        stub.server.start()
        // Row 0 is now "First". This delete, made with the server up, has to flush the queued one
        // as well, leaving the server empty.
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.waitFor { stub.server.bookmarks().isEmpty() && pending().isEmpty() }
    }

    @Test
    fun scheduleCancelsTheWorkerAndDropsTheQueue() {
        stub.server.addBookmark("https://a.example/1", "First", emptyList())
        stub.server.addBookmark("https://a.example/2", "Second", emptyList())
        startFeed("First", "Second")
        stub.server.stop()
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.waitFor { !shown("Second") && pending().size == 1 }
        // After schedule(), the queued delete of "Second" is gone from the database, so the server
        // never receives it.
        runBlocking { stub.app.syncScheduler.schedule() }
        assertTrue(pending().isEmpty())
        stub.server.start()
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        // Only "First" is deleted on the server, so "Second" remains there even though the feed
        // had already removed it.
        compose.waitFor { stub.server.bookmarks().map { it.title } == listOf("Second") && pending().isEmpty() }
    }
}
