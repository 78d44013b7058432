/*
 * Draws the feed as one LazyColumn. Its first item is the header block (actions, count, search bar
 * and tag chips), its other items are the paged bookmarks, and a scroll-to-top button appears once
 * the header leaves view. State comes from FeedViewModel flows and the system preferences
 * DataStore, collected as Compose state. Actions go back to the view model directly or through
 * BookmarkActionHandler with a number. PagedItems, a small PagingDataPresenter, republishes its
 * snapshot as Compose state after each paging event, and headerLabel picks the header wording from
 * the hidden flag, tag count and query.
 */
package com.veldatia.pagekeeper.ui.feed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Book
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.veldatia.data.SystemPreferences
import com.veldatia.model.Bookmark
import com.veldatia.pagekeeper.ui.bookmarkeditor.BookmarkEditorActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BookmarkActionHandler
import unnamed.FeedViewModel

/** The feed: the library header with its count, the search bar, the tag filter and the bookmarks. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedScreen(viewModel: FeedViewModel, onOpenArchive: (Bookmark) -> Unit = {}, onOpenTags: () -> Unit = {}, onOpenSettings: () -> Unit = {}) {
    // collectAsState without an initial value needs StateFlows, and it recomposes this screen
    // whenever they change.
    val query by viewModel.searchQuery.collectAsState()
    val tags by viewModel.tags.collectAsState()
    val selected by viewModel.selectedTags.collectAsState()
    val hidden by viewModel.showOnlyHiddenTag.collectAsState()
    val count by viewModel.bookmarkCount.collectAsState()
    // A DataStore flow has no current value, so the default instance is used until the first read.
    val prefs by viewModel.userSessionRepository.systemPreferencesStore.data.collectAsState(SystemPreferences.getDefaultInstance())
    // Returns the PagedItems kept for this flow instance; see collectAsPagedItems.
    val items = viewModel.feedBookmarks.collectAsPagedItems()
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // derivedStateOf recomposes only when the boolean flips, not on every scroll change.
    val scrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The test tag lets UI tests find the feed.
    Box(Modifier.fillMaxSize().testTag("feed")) {
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // The header is item 0, so firstVisibleItemIndex > 0 means it has scrolled away.
            item {
                Column(Modifier.padding(16.dp, 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        TextButton(onClick = onOpenTags) { Text("Tags") }
                        IconButton(onClick = onOpenSettings) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
                        // Starts the editor without a bookmark id, so it opens in add mode.
                        IconButton(onClick = { context.startActivity(Intent(context, BookmarkEditorActivity::class.java)) }) {
                            Icon(Icons.Filled.Add, contentDescription = "Add bookmark", Modifier.size(28.dp))
                        }
                    }
                    // A null count shows a plain 'Library' title instead of a number.
                    LibraryHeader(count, headerLabel(hidden, selected.size, query))
                    // Typing writes straight into the view model's query flow, and clearing goes
                    // through resetSearch.
                    SearchBar(query, onQueryChange = { viewModel.searchQuery.value = it }, onClear = viewModel::resetSearch)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // A chip is selected when any selected tag has the same id, so tags are
                        // matched by id alone.
                        tags.forEach { tag ->
                            FilterChip(
                                selected = selected.any { it.id == tag.id },
                                onClick = { BookmarkActionHandler(viewModel, 0).invoke(tag) },
                                label = { Text(tag.name) },
                            )
                        }
                        // Clear appears only while a tag filter is active.
                        if (selected.isNotEmpty()) TextButton(onClick = { viewModel.clearTags() }) { Text("Clear") }
                    }
                }
            }
            // The count comes from the last snapshot. Reading through items[index] also tells the
            // presenter which position was read, so it can load the next page.
            items(items.loaded.size) { index ->
                val bookmark = items[index]
                // Placeholders come back null and are skipped, so they take no row.
                if (bookmark != null) {
                    BookmarkRow(bookmark, prefs.compactView, viewModel, onOpenArchive)
                    HorizontalDivider()
                }
            }
        }
        // The button shows only while the header is off screen, and it animates back to the
        // header.
        if (scrolled) {
            SmallFloatingActionButton(
                onClick = { scope.launch { listState.animateScrollToItem(0) } },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) { Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Scroll to top") }
        }
    }
}

/** The header's label and subtitle: hidden tag, filtered, search or the whole library. */
fun headerLabel(hidden: Boolean, tagCount: Int, query: String): Pair<String, String?> = when {
    // Example: hidden with the query 'x' gives HIDDEN TAG with the search subtitle, because the
    // hidden flag wins over any tag count.
    hidden -> "HIDDEN TAG" to (if (query.isNotBlank()) "matching your search" else null)
    // Example: 2 tags and a non-blank query give FILTERED with '2 tags · matching your search'.
    tagCount > 0 && query.isNotBlank() -> "FILTERED" to "$tagCount tags · matching your search"
    tagCount > 0 -> "FILTERED" to "showing $tagCount tags"
    // A blank query such as '  ' counts as no search.
    query.isNotBlank() -> "SEARCH" to "matching your search"
    else -> "YOUR LIBRARY" to null
}

/**
 * Shows the label, then either the count or 'Library' while the count is null, then the optional
 * subtitle.
 */
@Composable
private fun LibraryHeader(count: Int?, label: Pair<String, String?>) {
    Column {
        Text(label.first, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
        if (count == null) {
            Text("Library", fontSize = 40.sp, fontWeight = FontWeight.Bold)
        } else {
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("$count", fontSize = 76.sp, fontWeight = FontWeight.Bold)
                // Only a count of exactly 1 is singular, so 0 reads '0 bookmarks'.
                Text(if (count == 1) "bookmark" else "bookmarks", Modifier.padding(bottom = 16.dp))
            }
        }
        label.second?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/**
 * The clear icon shows only while the query has text, and semantics gives the field a description
 * for accessibility services and tests.
 */
@Composable
private fun SearchBar(query: String, onQueryChange: (String) -> Unit, onClear: () -> Unit) {
    OutlinedTextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth().semantics { contentDescription = "Search bookmarks" },
        placeholder = { Text("Search") },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            if (query.isNotEmpty()) IconButton(onClick = onClear) { Icon(Icons.Filled.Clear, contentDescription = "Clear search") }
        },
        singleLine = true,
        shape = RoundedCornerShape(28.dp),
    )
}

/**
 * One bookmark: its title, and unless the view is compact, its excerpt, address, tags and archive;
 * then its actions: share, open the original, the archived copy or the ebook, update the archive, edit the tags, delete.
 */
@Composable
private fun BookmarkRow(bookmark: Bookmark, compact: Boolean, viewModel: FeedViewModel, onOpenArchive: (Bookmark) -> Unit) {
    val context = LocalContext.current
    // Opens any URL with ACTION_VIEW; Uri.parse does no checking, and startActivity throws when no
    // app can handle the intent.
    val view = { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    // A tap anywhere on the row outside its buttons passes the bookmark to BookmarkActionHandler
    // with -1.
    Column(
        Modifier.fillMaxWidth().clickable { BookmarkActionHandler(viewModel, -1).invoke(bookmark) }
            .padding(16.dp, if (compact) 6.dp else 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // An empty title falls back to the URL.
        Text(bookmark.title.ifEmpty { bookmark.url }, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Compact mode shows only the title and actions, with tighter vertical padding.
        if (!compact) {
            if (bookmark.excerpt.isNotEmpty()) Text(bookmark.excerpt, maxLines = 3, overflow = TextOverflow.Ellipsis)
            Text(bookmark.url, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Example: tags a and b show as '#a · #b'.
            if (bookmark.tags.isNotEmpty()) Text(bookmark.tags.joinToString(" · ") { "#" + it.name }, style = MaterialTheme.typography.bodySmall)
            if (bookmark.hasArchive) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Icon(Icons.Filled.Archive, contentDescription = null, Modifier.size(14.dp))
                    Text("Archived", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // createChooser always shows the picker, even when a default app is set.
            IconButton(onClick = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, bookmark.url)
                context.startActivity(Intent.createChooser(send, null))
            }) { Icon(Icons.Filled.Share, contentDescription = "Share") }
            IconButton(onClick = { view(bookmark.url) }) { Icon(Icons.AutoMirrored.Filled.OpenInNew, contentDescription = "Open original") }
            // The archive button shows for every bookmark, while the ebook button needs hasEbook.
            IconButton(onClick = { onOpenArchive(bookmark) }) { Icon(Icons.Filled.Archive, contentDescription = "Open archived copy") }
            if (bookmark.hasEbook) {
                // The view model supplies the ebook address, which is opened like the original.
                IconButton(onClick = { view(viewModel.getEbookPath(bookmark)) }) { Icon(Icons.Filled.Book, contentDescription = "Ebook") }
            }
            // Update goes through BookmarkActionHandler with 4.
            TextButton(onClick = { BookmarkActionHandler(viewModel, 4).invoke(bookmark) }) { Text("Update") }
            // Passes the bookmark id so the editor opens in tag-edit mode.
            IconButton(onClick = {
                context.startActivity(Intent(context, BookmarkEditorActivity::class.java).putExtra(BookmarkEditorActivity.EXTRA_BOOKMARK_ID, bookmark.id))
            }) { Icon(Icons.Filled.Edit, contentDescription = "Edit tags") }
            // Deletes through the view model directly, without asking first.
            IconButton(onClick = { viewModel.deleteBookmark(bookmark) }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
        }
    }
}

/** Pages of a PagingData flow (paging-compose is not served); reading an item asks for more pages. */
class PagedItems<T : Any> : PagingDataPresenter<T>() {
    /**
     * Starts empty, and each paging event replaces it with a new snapshot; the state write
     * recomposes readers, and private set keeps writes inside the presenter.
     */
    var loaded by mutableStateOf(ItemSnapshotList<T>(0, 0, emptyList()))
        private set

    /**
     * Every event kind is handled the same way, by taking a full snapshot.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
        loaded = snapshot()
    }
}

/**
 * remember(this) keeps one presenter per flow instance, so a new flow object gets a new, empty
 * presenter.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsPagedItems(): PagedItems<T> {
    val items = remember(this) { PagedItems<T>() }
    // collectLatest cancels presenting an older PagingData when a newer one arrives, and the
    // effect stops when the composable leaves or items changes.
    LaunchedEffect(items) { collectLatest { items.collectFrom(it) } }
    return items
}
