/*
 * Shows the tags that TagsViewModel filters by its search, and lets the user create, rename and
 * delete them. The chips and rows write the feed's tag filter into FeedViewModel and then leave
 * through onBack. The view model's query, tags and message flows, and the feed's selected tags and
 * hidden-tag flag, are collected as state, so each change redraws the screen. Create and rename
 * share one dialog, driven by the local editing state: setting it opens the dialog, and confirming
 * or dismissing sets it back to null.
 */
package com.veldatia.pagekeeper.ui.tags

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.veldatia.model.Tag
import unnamed.FeedViewModel

/**
 * The tags with their bookmark counts: search, create, rename and delete them. Choosing a tag,
 * "All" or "Hidden tag" filters the feed and goes back to it.
 */
@Composable
fun TagsScreen(viewModel: TagsViewModel, feed: FeedViewModel, onBack: () -> Unit) {
    val tags by viewModel.tags.collectAsState()
    val query by viewModel.query.collectAsState()
    val message by viewModel.message.collectAsState()
    val selected by feed.selectedTags.collectAsState()
    val hidden by feed.showOnlyHiddenTag.collectAsState()
    // The tag being renamed, or a new one (id -1), while the name dialog is open.
    var editing by remember { mutableStateOf<Tag?>(null) }
    // System back leaves the same way as the arrow button, through onBack.
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            Text("Tags", Modifier.padding(start = 16.dp).weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { editing = Tag(-1, "", false, 0) }) {
                Icon(Icons.Filled.Add, contentDescription = null)
                Text("New tag", Modifier.padding(start = 8.dp))
            }
        }
        // Each keystroke goes straight into viewModel.query, which the tags flow combines with the
        // fetched list, so the list refilters without a new fetch.
        OutlinedTextField(
            value = query,
            onValueChange = { viewModel.query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).semantics { contentDescription = "Search tags" },
            placeholder = { Text("Search") },
            trailingIcon = {
                if (query.isNotEmpty()) IconButton(onClick = { viewModel.query.value = "" }) { Icon(Icons.Filled.Close, contentDescription = "Clear tag search") }
            },
            singleLine = true,
        )
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // All shows as selected only when no tag is selected and the hidden-tag filter is off;
            // choosing it resets both before going back.
            FilterChip(selected = selected.isEmpty() && !hidden, onClick = {
                feed.showOnlyHiddenTag.value = false
                feed.clearTags()
                onBack()
            }, label = { Text("All") })
            // Turning on the hidden-tag filter leaves the selected tags as they are, but the
            // feed's paging source ignores them while this flag is set.
            FilterChip(selected = hidden, onClick = {
                feed.showOnlyHiddenTag.value = true
                onBack()
            }, label = { Text("Hidden tag") })
        }
        // A refused change stays shown until the next change, which sets message back to null if
        // it succeeds.
        message?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        val list = tags.orEmpty()
        // Null tags means the first fetch has not answered, so the empty-result text waits; an
        // empty list after loading shows it.
        if (tags != null && list.isEmpty()) {
            Text("No tags match", Modifier.fillMaxWidth().padding(vertical = 32.dp), textAlign = TextAlign.Center)
        }
        LazyColumn {
            // Rows are keyed by tag id, so each id must appear only once in the list, because
            // LazyColumn rejects duplicate keys.
            items(list, key = { it.id }) { tag ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        feed.showOnlyHiddenTag.value = false
                        // tagAction is called only when no selected tag has this id, so choosing
                        // an already selected tag just turns the hidden filter off and returns to
                        // the feed.
                        if (selected.none { it.id == tag.id }) feed.tagAction(tag, 1)
                        onBack()
                    }.padding(start = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(tag.name, Modifier.weight(1f))
                    Text("${tag.nBookmarks}", style = MaterialTheme.typography.labelLarge)
                    IconButton(onClick = { editing = tag }) { Icon(Icons.Filled.Edit, contentDescription = "Rename") }
                    // Deletes at once, without a dialog; the list updates when the view model's
                    // change bumps its refresh counter.
                    IconButton(onClick = { viewModel.deleteTag(tag) }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
                }
            }
        }
    }
    editing?.let { tag ->
        var name by remember(tag) { mutableStateOf(tag.name) }
        // Only the id -1 set by the New tag button creates; any other id renames that tag. The
        // typed name is sent as is, empty included.
        val isNew = tag.id == -1
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text(if (isNew) "New tag" else "Rename tag") },
            text = { OutlinedTextField(name, { name = it }, label = { Text("Name") }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    if (isNew) viewModel.createTag(name) else viewModel.renameTag(tag, name)
                    editing = null
                }) { Text(if (isNew) "Add" else "Save") }
            },
            dismissButton = { TextButton(onClick = { editing = null }) { Text("Cancel") } },
        )
    }
}
