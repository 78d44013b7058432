/*
 * Collects a bookmark's URL, title and tags in a small Compose form. It either posts a new
 * bookmark to the server or, when started with a bookmark id, saves only that bookmark's tags
 * through the tag sync use case. Form state lives in Compose state properties, filled from the
 * database in edit mode or from shared text for ACTION_SEND. A collector on the message flow shows
 * each non-null message as a toast and finishes the activity, and save reports its outcome by
 * setting message. Shared text is saved at once when the auto-add preference is on.
 */
package com.veldatia.pagekeeper.ui.bookmarkeditor

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.veldatia.model.Bookmark
import com.veldatia.model.Tag
import com.veldatia.network.model.TagDTO
import com.veldatia.pagekeeper.PageKeeperApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookmarkMapper
import unnamed.normalizeUrl
import unnamed.toEntity
import java.io.IOException

/**
 * Adds a bookmark (also from text or a URL shared with the app), or, given EXTRA_BOOKMARK_ID, edits
 * that bookmark's tags. The result's message is shown and the editor closes.
 */
class BookmarkEditorActivity : ComponentActivity() {
    /**
     * A getter, not a stored value, so it reads application on each use and is valid only once the
     * activity is attached.
     */
    private val app get() = application as PageKeeperApplication
    /**
     * Null means nothing to report, and any non-null value closes the editor.
     */
    private val message = MutableStateFlow<String?>(null)
    /**
     * These are not saved, so a recreated activity starts again from its intent.
     */
    private var url by mutableStateOf("")
    private var title by mutableStateOf("")
    private var tags by mutableStateOf("")
    /**
     * A non-null value switches the form to tag editing and locks the URL and title.
     */
    private var editing by mutableStateOf<Bookmark?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The first non-null message shows a long toast and then finishes the activity.
            message.collect { address ->
                if (address != null) {
                    Toast.makeText(this@BookmarkEditorActivity, address, Toast.LENGTH_LONG).show()
                    finish()
                }
            }
        }
        // 0 is the default for a missing extra, so an id of 0 is never edited.
        val id = intent.getIntExtra(EXTRA_BOOKMARK_ID, 0)
        if (id != 0) {
            lifecycleScope.launch {
                // A missing bookmark leaves editing null, so the form falls back to adding with an
                // empty URL.
                editing = withContext(Dispatchers.IO) { app.database.tagDao().getBookmarkById(id) }?.let(BookmarkMapper::entityToBookmark)
                // Tags are shown joined as 'a, b', the same comma form that save splits.
                editing?.let { url = it.url; title = it.title; tags = it.tags.joinToString(", ") { tag -> tag.name } }
            }
        } else if (intent.action == Intent.ACTION_SEND) {
            val text = intent.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
            url = Regex("https?://\\S+").find(text)?.value ?: text.trim()
            // With auto-add on, save runs right away with the shared URL and an empty title and
            // tags, and its message closes the editor.
            lifecycleScope.launch { if (app.userSessionRepository.systemPreferencesStore.data.first().autoAddBookmark) save() }
        }
        setContent {
            MaterialTheme {
                Surface {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(if (editing == null) "Add bookmark" else "Edit tags", style = MaterialTheme.typography.titleLarge)
                        // The URL and title are locked while editing, since the tag path of save
                        // ignores them.
                        OutlinedTextField(url, { url = it }, Modifier.fillMaxWidth(), enabled = editing == null, label = { Text("URL") }, singleLine = true)
                        OutlinedTextField(title, { title = it }, Modifier.fillMaxWidth(), enabled = editing == null, label = { Text("Title") }, singleLine = true)
                        OutlinedTextField(tags, { tags = it }, Modifier.fillMaxWidth(), label = { Text("Tags, separated by commas") }, singleLine = true)
                        Button(onClick = { lifecycleScope.launch { save() } }) { Text("Save") }
                    }
                }
            }
        }
    }

    private suspend fun save() {
        // Example: ' a, b,,a ' splits to [' a', ' b', '', 'a '], then trims, filters and
        // de-duplicates to [a, b].
        val names = tags.split(',').map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        val bookmark = editing
        if (bookmark != null) {
            // Known tags keep their ids; new ones get theirs from the server when the update is pushed.
            val known = bookmark.tags.associateBy { it.name }
            // Tags keep the typed order.
            val edited = bookmark.copy(tags = names.map { known[it] ?: Tag(0, it, false, 0) })
            // The use case gets the edited bookmark and the set of names, and its work runs on the
            // IO dispatcher.
            withContext(Dispatchers.IO) { app.bookmarkTagSyncUseCase.updateBookmarkTags(edited, names.toSet()) }
            message.value = "Tags saved"
            return
        }
        // first reads the current user and preferences once instead of observing them.
        val user = app.userSessionRepository.createUserRequest().first()
        val prefs = app.userSessionRepository.systemPreferencesStore.data.first()
        // gson's registered TagNameSerializer writes each TagDTO by its name, and public goes out
        // as 1 or 0.
        val body = app.gson.toJson(
            mapOf(
                "url" to url.trim(), "title" to title.trim(), "tags" to names.map { TagDTO(null, it, null) },
                "createArchive" to prefs.createArchive, "createEbook" to prefs.createEbook, "public" to if (prefs.makeArchivePublic) 1 else 0,
            )
        )
        // An IOException becomes the message; any other exception is not caught here and leaves
        // the editor open.
        message.value = try {
            val response = app.apiService.addBookmark(normalizeUrl(user.account.serverUrl) + "/api/bookmarks", user.session, body)
            // A body without a message counts as a failure and falls to the error text.
            val saved = response.body()?.message
            if (saved != null) {
                // The bookmark the server returned is written to the local database on the IO
                // dispatcher.
                withContext(Dispatchers.IO) { app.database.bookmarksDao().insertBookmarks(listOf(saved.toEntity())) }
                "Bookmark saved"
            } else {
                // Example: a 500 response with an empty error body gives 'Error 500'.
                response.errorBody()?.string().orEmpty().ifEmpty { "Error ${response.code()}" }
            }
        } catch (e: IOException) {
            // An IOException without a message reads 'Network error'.
            e.message ?: "Network error"
        }
    }

    companion object {
        /**
         * Callers put the bookmark id under this key, as FeedScreen's edit button does.
         */
        const val EXTRA_BOOKMARK_ID = "bookmark_id"
    }
}
