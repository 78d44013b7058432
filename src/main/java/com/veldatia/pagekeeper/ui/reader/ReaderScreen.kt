package com.veldatia.pagekeeper.ui.reader

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FormatSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.veldatia.model.Bookmark
import unnamed.ArchiveWebViewSetup
import unnamed.FeedViewModel
import unnamed.ServerSession

/** The reader's text sizes, in turn. */
private val textSizes = listOf(16, 20, 24, 14)

/** The selected bookmark's readable content from the server, with the text-size control. */
@Composable
fun ReaderScreen(viewModel: FeedViewModel) {
    val bookmark by viewModel.selectedItem.collectAsState()
    val content by viewModel.readableContent.collectAsState()
    var size by rememberSaveable { mutableIntStateOf(0) }
    val context = LocalContext.current
    BackHandler { viewModel.openBookmark(null) }
    Column(Modifier.fillMaxSize()) {
        TopBar(bookmark?.title.orEmpty(), onBack = { viewModel.openBookmark(null) }) {
            TextButton(onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bookmark?.url))) }) { Text("Original") }
            IconButton(onClick = { size = (size + 1) % textSizes.size }) { Icon(Icons.Filled.FormatSize, contentDescription = "Text size") }
        }
        val text = content
        if (text == null) {
            CircularProgressIndicator(Modifier.padding(16.dp))
        } else {
            Text(text.content, Modifier.verticalScroll(rememberScrollState()).padding(16.dp), fontSize = textSizes[size].sp)
        }
    }
}

/** The bookmark's archived page on the server, in a WebView that sends the session's token cookie. */
@Composable
fun ArchiveScreen(bookmark: Bookmark, session: ServerSession, onBack: () -> Unit) {
    val context = LocalContext.current
    var message by remember { mutableStateOf<String?>(null) }
    var loading by remember { mutableStateOf(true) }
    val webView = remember { WebView(context) }
    val setup = remember { ArchiveWebViewSetup(webView, session, bookmark.id, context, { message = it }, { loading = false }) }
    DisposableEffect(webView, setup)
    BackHandler(onBack = onBack)
    Column(Modifier.fillMaxSize()) {
        TopBar(bookmark.title, onBack) {}
        message?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        if (loading && message == null) CircularProgressIndicator(Modifier.padding(16.dp))
        AndroidView({ webView }, Modifier.fillMaxSize())
    }
}

@Composable
private fun TopBar(title: String, onBack: () -> Unit, actions: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        actions()
    }
}
