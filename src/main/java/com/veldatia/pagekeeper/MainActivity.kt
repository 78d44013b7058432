/*
 * Hosts the whole app UI in one Compose tree and picks the screen from state rather than from a
 * navigation library. The login view model's user state decides between login and feed. Inside the
 * feed, remembered flags choose the archive, reader, tags, settings or feed list, in that order of
 * priority. View models are built by hand from the application's lazily created objects. An effect
 * watches the stored session and, once it ends, passes null to the login view model's user flow
 * through UserPreferenceRouter.setSuccess.
 */
package com.veldatia.pagekeeper

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.veldatia.model.Bookmark
import com.veldatia.pagekeeper.ui.feed.FeedScreen
import com.veldatia.pagekeeper.ui.login.LoginScreen
import com.veldatia.pagekeeper.ui.reader.ArchiveScreen
import com.veldatia.pagekeeper.ui.reader.ReaderScreen
import com.veldatia.pagekeeper.ui.settings.SettingsScreen
import com.veldatia.pagekeeper.ui.tags.TagsScreen
import com.veldatia.pagekeeper.ui.theme.PageKeeperTheme
import com.veldatia.pagekeeper.ui.tags.TagsViewModel
import kotlinx.coroutines.flow.first
import unnamed.FeedViewModel
import unnamed.LoginViewModel
import unnamed.LogoutViewModel
import unnamed.SettingsViewModel
import unnamed.ServerSession
import unnamed.UserPreferenceRouter

/** The app's destinations, kept as plain state (no navigation library). */
enum class Destination { LOGIN, FEED }

/**
 * Sets up Compose content only, and all objects come from PageKeeperApplication.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the manifest to name PageKeeperApplication as the application class;
        // otherwise it throws ClassCastException.
        val app = application as PageKeeperApplication
        setContent {
            PageKeeperTheme(app.userSessionRepository) {
                Surface(Modifier.fillMaxSize()) {
                    // viewModel with a factory returns the same LoginViewModel across
                    // recompositions and configuration changes, and the initializer runs only when
                    // none exists yet.
                    val login: LoginViewModel = viewModel(factory = viewModelFactory {
                        initializer { LoginViewModel(app.userSessionRepository, app.apiService, app.tokenRefresher, app.preferencesStore) }
                    })
                    // A null data or one without a session both lead to LOGIN.
                    val user by login.userFlowWrapper.collectAsState()
                    val destination = if (user.data?.hasSession() == true) Destination.FEED else Destination.LOGIN
                    when (destination) {
                        Destination.LOGIN -> LoginScreen(login)
                        Destination.FEED -> {
                            // The key contains the session, so a new session gets a fresh
                            // FeedViewModel instead of the previous one.
                            val feed: FeedViewModel = viewModel(key = "feed-" + user.data?.session, factory = viewModelFactory {
                                // bookmarksRepository fills two constructor parameters.
                                initializer { FeedViewModel(app.bookmarksRepository, app.userSessionRepository, app.bookmarksRepository, app.hideTagStore, app.bookmarkDeleter) }
                            })
                            // A session that ends while the feed is open (refused by the server) leads back to login.
                            LaunchedEffect(Unit) {
                                // first suspends until the stored user has no session. The effect
                                // is cancelled if the feed leaves composition before that happens.
                                app.userSessionRepository.createUserRequest().first { !it.hasSession() }
                                UserPreferenceRouter.setSuccess(login.userFlow, null)
                            }
                            // A non-null selected item opens the reader.
                            val reading by feed.selectedItem.collectAsState()
                            // These flags live only in composition, so they reset when the feed
                            // leaves composition or the activity is recreated.
                            var archive by remember { mutableStateOf<Bookmark?>(null) }
                            var tagsOpen by remember { mutableStateOf(false) }
                            var settingsOpen by remember { mutableStateOf(false) }
                            // Copying the delegated state into a local lets the null check
                            // smart-cast it for ArchiveScreen.
                            val archived = archive
                            // The branch order sets priority: an open archive hides the reader,
                            // the reader hides tags, and so on.
                            when {
                                // Closing sets archive back to null, so the next matching branch
                                // shows.
                                archived != null -> ArchiveScreen(archived, ServerSession(feed.serverUrl.value, feed.session.value)) { archive = null }
                                reading != null -> ReaderScreen(feed)
                                tagsOpen -> {
                                    // The view model is created only when tags are first opened;
                                    // later openings reuse it from the activity's store.
                                    val tags: TagsViewModel = viewModel(factory = viewModelFactory {
                                        initializer { TagsViewModel(app.bookmarksRepository, app.userSessionRepository) }
                                    })
                                    TagsScreen(tags, feed) { tagsOpen = false }
                                }
                                settingsOpen -> {
                                    val settings: SettingsViewModel = viewModel(factory = viewModelFactory {
                                        initializer { SettingsViewModel(app.userSessionRepository, app.hideTagStore, app.bookmarksRepository, app.logInterceptor) }
                                    })
                                    // createSavedStateHandle is called inside the initializer,
                                    // where the lifecycle library provides the needed
                                    // CreationExtras.
                                    val logout: LogoutViewModel = viewModel(factory = viewModelFactory {
                                        initializer { LogoutViewModel(app.syncScheduler, app.userSessionRepository, app.bookmarksRepository, createSavedStateHandle()) }
                                    })
                                    // The close callback only clears the flag; both view models
                                    // stay in the activity's store.
                                    SettingsScreen(settings, logout) { settingsOpen = false }
                                }
                                else -> FeedScreen(feed, onOpenArchive = { archive = it }, onOpenTags = { tagsOpen = true }, onOpenSettings = { settingsOpen = true })
                            }
                        }
                    }
                }
            }
        }
    }
}
