/*
 * Robolectric UI tests of the tags screen, run against StubServerRule's server. Each UI test seeds
 * bookmarks on the server, stores a login session, launches the activity, opens Tags, then drives
 * Compose nodes by text or content description. The tests check both what is shown and what the
 * server holds afterwards. The last test skips the UI and feeds TagsDTO values straight into
 * TagRepositoryCall.saveCallResult, then reads the Room tag DAO.
 */
package com.veldatia.pagekeeper

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.veldatia.network.model.TagDTO
import com.veldatia.network.model.TagsDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.TagEntry
import unnamed.TagRepositoryCall

/** The tags screen: the server's tags with their counts, search, create, rename, delete, and the feed's filter. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class TagsTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Exact text match on any node, so a count such as "1" passes if it appears anywhere; waitFor
     * polls this until it holds or 10 seconds pass.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Name and bookmark count per tag, in the order the server returns them; the delete test
     * compares that order directly.
     */
    private fun serverTags() = stub.server.tags().map { it.name() to it.nBookmarks() }

    private fun openTags() {
        // These three bookmarks give android 2, kotlin 1 and db 1.
        stub.server.addBookmark("https://a.example/1", "Kotlin coroutines", listOf("kotlin"))
        stub.server.addBookmark("https://a.example/2", "Room paging", listOf("android", "db"))
        stub.server.addBookmark("https://a.example/3", "Compose layouts", listOf("android"))
        stub.storeSession()
        stub.launch()
        compose.waitFor { shown("Room paging") }
        compose.onNodeWithText("Tags").performClick()
        // Waits for the feed before tapping Tags, and then for the tag list itself.
        compose.waitFor { shown("New tag") && shown("kotlin") }
    }

    private fun nameDialog(name: String, confirm: String) {
        // Requiring a set-text action picks the input field rather than other nodes labelled Name;
        // replacement clears any name already filled in.
        compose.onNode(hasText("Name") and hasSetTextAction()).performTextReplacement(name)
        compose.onNodeWithText(confirm).performClick()
    }

    @Test
    fun listsTagsWithCountsSearchesAndChoosingOneFiltersTheFeed() {
        openTags()
        assertTrue(shown("2") && shown("1"))
        // "ANDR" finding android shows that the search ignores case.
        compose.onNodeWithContentDescription("Search tags").performTextInput("ANDR")
        compose.waitFor { !shown("kotlin") && shown("android") }
        // Input appends, so the query becomes "ANDRzzz", which matches nothing.
        compose.onNodeWithContentDescription("Search tags").performTextInput("zzz")
        compose.waitFor { shown("No tags match") }
        compose.onNodeWithContentDescription("Clear tag search").performClick()
        compose.waitFor { shown("db") }
        // Only "Room paging" carries db, so it is the only bookmark left in the feed.
        compose.onNodeWithText("db").performClick()
        compose.waitFor { shown("Room paging") && !shown("Compose layouts") && !shown("Kotlin coroutines") && shown("FILTERED") }
    }

    @Test
    fun createRenameAndDeleteChangeTheListAndTheServer() {
        openTags()
        compose.onNodeWithText("New tag").performClick()
        nameDialog("reading", "Add")
        compose.waitFor { shown("reading") }
        assertTrue(serverTags().contains("reading" to 0))
        // rows are by name: android, db, kotlin, reading
        compose.onAllNodesWithContentDescription("Rename")[2].performClick()
        nameDialog("jvm", "Save")
        compose.waitFor { shown("jvm") && !shown("kotlin") }
        // The renamed tag keeps kotlin's single bookmark.
        assertTrue(serverTags().contains("jvm" to 1))
        // Index 3 is reading, because jvm still sorts before it.
        compose.onAllNodesWithContentDescription("Delete")[3].performClick()
        compose.waitFor { !shown("reading") }
        assertEquals(listOf("android", "db", "jvm"), serverTags().map { it.first })
    }

    @Test
    fun blankNewTagGetsTheServersAnswerAndCreatesNothing() {
        openTags()
        compose.onNodeWithText("New tag").performClick()
        // Two spaces make the server answer with an error, and its three tags stay unchanged.
        nameDialog("  ", "Add")
        compose.waitFor { shown("name is required") }
        assertEquals(3, stub.server.tags().size)
    }

    @Test
    fun missingFieldsBecomeZeroOrEmptyAndANullMessageKeepsTheCache() {
        stub.storeSession()
        val call = TagRepositoryCall(stub.app.bookmarksRepository, "token", stub.url, Dispatchers.IO, 1)
        val cached = { runBlocking(Dispatchers.IO) { stub.app.database.tagDao().getTags().first() } }
        // Null ints become 0 and a null name becomes "", so TagDTO(null, "a", 3) is stored as
        // TagEntry(0, 3, "a").
        runBlocking(Dispatchers.IO) { call.saveCallResult(TagsDTO(true, listOf(TagDTO(null, "a", 3), TagDTO(5, null, null)))) }
        assertEquals(listOf(TagEntry(5, 0, ""), TagEntry(0, 3, "a")), cached())
        // A failed response with a null list leaves both cached rows in place.
        runBlocking(Dispatchers.IO) { call.saveCallResult(TagsDTO(false, null)) }
        assertEquals(2, cached().size)
    }
}
