/*
 * Drives the settings screen on a tall Robolectric screen against the stub server. openSettings
 * launches MainActivity, opens the settings and waits for the screen. Most tests change a setting,
 * wait until the data store holds it, close the activity and open the settings again to see the
 * value survive. Other tests call mapLiveness and CrashReporter directly, read and share the crash
 * and network logs, and log out through the confirmation dialog. The log-out tests check the
 * stored session, the local database, WorkManager's sync work and the server's requests.
 */
package com.veldatia.pagekeeper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.veldatia.data.repository.workers.SyncWorker
import com.veldatia.network.model.LivenessResponseDTO
import com.veldatia.network.model.ReleaseInfoDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CrashReporter
import unnamed.mapLiveness

/** The settings screen: its switches and choices, the theme, the server check, the logs and log out. */
@Config(qualifiers = "h3000dp")
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun prefs() = runBlocking { stub.app.userSessionRepository.systemPreferencesStore.data.first() }

    private fun openSettings(): ActivityScenario<MainActivity> {
        val scenario = stub.launch()
        // The Settings button must exist before the click, and the Bookmark list section then
        // marks the settings screen as shown.
        compose.waitFor { compose.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitFor { shown("Bookmark list") }
        return scenario
    }

    private fun switch(title: String) = compose.onNode(hasText(title) and isToggleable())

    private fun turnOn(title: String) {
        switch(title).performScrollTo().performClick()
        // Clicking toggles the switch, so a switch already on would be turned off and this
        // assertion would fail at once.
        switch(title).assertIsOn()
    }

    @Test
    fun compactViewAndHiddenTagAreStoredAndSurviveARestart() {
        stub.server.addBookmark("https://a.example/1", "Tagged", listOf("android"))
        stub.storeSession()
        openSettings().close()
        val scenario = openSettings()
        turnOn("Compact view")
        compose.onNodeWithText("Hide tag").performClick()
        compose.waitFor { shown("Select category to hide") }
        compose.onNodeWithText("android").performClick()
        compose.onNodeWithText("Apply").performClick()
        // The chosen tag is shown and the dialog is gone.
        compose.waitFor { shown("android") && !shown("Select category to hide") }
        // The test waits until both stores hold the choices before closing, so the restart reads
        // stored values.
        compose.waitFor { prefs().compactView && runBlocking { stub.app.hideTagStore.data.first() }.name == "android" }
        scenario.close()
        openSettings()
        switch("Compact view").assertIsOn()
        assertTrue(shown("android"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun darkIsAppliedAndTheThemeChoicesSurviveARestart() {
        stub.storeSession()
        val scenario = openSettings()
        compose.onNodeWithText("Dark").performClick()
        turnOn("Dynamic colours")
        val stored = { runBlocking { stub.app.preferencesStore.data.first() } }
        compose.waitFor { stored()[stub.app.userSessionRepository.themeModeKey] == "DARK" && stored()[stub.app.userSessionRepository.useDynamicColorsKey] == true }
        scenario.close()
        val again = openSettings()
        switch("Dynamic colours").assertIsOn()
        // This lets composition settle before the decor view is drawn.
        compose.waitForIdle()
        var background = 0
        again.onActivity {
            val view = it.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // One pixel, centred five pixels above the bottom edge, stands for the background: a
            // luminance under 0.2 counts as dark, and the hex colour is the failure message.
            background = bitmap.getPixel(view.width / 2, view.height - 5)
        }
        assertTrue(Integer.toHexString(background), Color.luminance(background) < 0.2f)
    }

    @Test
    fun newBookmarkDefaultsAreStoredAndTheServerCheckShowsItsVersion() {
        stub.storeSession()
        val scenario = openSettings()
        // Each switch must start off, because turnOn fails on a switch that is already on.
        listOf("Make archive public", "Create archive", "Create ebook", "Add shared links at once").forEach { turnOn(it) }
        compose.waitFor { prefs().run { makeArchivePublic && createArchive && createEbook && autoAddBookmark } }
        scenario.close()
        openSettings()
        listOf("Make archive public", "Create archive", "Create ebook", "Add shared links at once").forEach { switch(it).assertIsOn() }
        compose.onNodeWithText("Check").performScrollTo().performClick()
        // The version text comes from the stub server, and the same version is then kept in the
        // stored preferences.
        compose.waitFor { shown("Version 1.0.0-stub · commit stub · 2025-01-01 00:00:00") }
        assertEquals("1.0.0-stub", prefs().serverVersion)
    }

    @Test
    fun livenessMapsVersionCommitAndDate() {
        // The DTO takes the date before the commit, so the mapped order of version, commit and
        // date checks that each field lands in its own place.
        val dto = LivenessResponseDTO(true, ReleaseInfoDTO("1.2", "2025-02-03", "abc"))
        val mapped = runBlocking { mapLiveness(dto).toList() }.single()
        assertEquals(listOf("1.2", "abc", "2025-02-03"), mapped.info!!.run { listOf(version, commit, date) })
        // A null response gives an empty flow, and single above throws unless exactly one item is
        // emitted.
        assertTrue(runBlocking { mapLiveness(null).toList() }.isEmpty())
    }

    @Test
    fun crashAndNetworkLogsCanBeViewedSharedAndCleared() {
        stub.storeSession()
        val handedOn = mutableListOf<Throwable>()
        var savedWhenHandedOn = ""
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // This handler records what CrashReporter hands on and what the preferences hold at that
        // moment.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e; savedWhenHandedOn = prefs().lastCrashLog }
        val crash = IllegalStateException("boom")
        try {
            CrashReporter(stub.app.userSessionRepository).uncaughtException(Thread.currentThread(), crash)
        } finally {
            // Restoring the process-wide handler keeps later tests from being affected.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        // saved before it was handed on, with its stack trace
        assertEquals(listOf<Throwable>(crash), handedOn)
        // The trace names this test class because the exception was created here.
        assertTrue(savedWhenHandedOn.contains("java.lang.IllegalStateException: boom\n\tat com.veldatia.pagekeeper.SettingsTest"))

        openSettings()
        compose.waitFor { compose.onAllNodes(hasText("Message: boom", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitFor { compose.onAllNodes(hasText("GET /api/bookmarks", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The share button starts a chooser, and the shared text is read from its wrapped intent.
        val started = { shadowOf(stub.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!! }
        compose.onNodeWithContentDescription("Share crash log").performScrollTo().performClick()
        assertTrue(started().contains("Message: boom"))
        compose.onNodeWithContentDescription("Share logs").performScrollTo().performClick()
        assertTrue(started().contains("GET /api/bookmarks"))
        compose.onNodeWithContentDescription("Clear crash log").performScrollTo().performClick()
        compose.onNodeWithContentDescription("Clear logs").performScrollTo().performClick()
        compose.waitFor { shown("No crash") && prefs().lastCrashLog.isEmpty() }
        // No entry for the bookmark request is left in the network log.
        assertTrue(stub.app.logInterceptor.logReader.value.none { it.message.startsWith("GET /api/bookmarks") })
    }

    /** Log out, then the confirmation's button: the dialog's "Log out" is the second one. */
    private fun logOut(confirm: String) {
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        compose.waitFor { shown("Log out?") }
        // Cancel appears only once, so its index is 0.
        compose.onAllNodesWithText(confirm).let { if (confirm == "Log out") it[1] else it[0] }.performClick()
    }

    private fun storedSession() = runBlocking { stub.app.userSessionRepository.createUserRequest().first() }.hasSession()

    @Test
    fun logOutAfterItsConfirmationClearsTheSessionDataAndSyncAndShowsLogin() {
        stub.server.addBookmark("https://a.example/1", "Kept here", emptyList())
        stub.storeSession()
        openSettings()
        logOut("Cancel")
        compose.waitFor { !shown("Log out?") }
        assertTrue(storedSession())
        logOut("Log out")
        compose.waitFor { shown("Sign in") }
        assertFalse(storedSession())
        assertTrue("POST /api/v1/auth/logout" in stub.server.requests())
        // Room by default refuses queries on the main thread, so the DAO call runs on
        // Dispatchers.IO.
        assertTrue(runBlocking(Dispatchers.IO) { stub.app.database.bookmarksDao().getLocalBookmarkIds() }.isEmpty())
        val work = WorkManager.getInstance(stub.app).getWorkInfosForUniqueWork(SyncWorker::class.java.name).get()
        // all is true on an empty list, so this also passes when no sync work was enqueued.
        assertTrue(work.all { it.state == WorkInfo.State.CANCELLED })
        // signing in again shows the server's bookmarks
        compose.onNode(hasText("Server url") and hasSetTextAction()).performTextReplacement(stub.url)
        compose.onNode(hasText("User name") and hasSetTextAction()).performTextReplacement("admin")
        compose.onNode(hasText("Password") and hasSetTextAction()).performTextReplacement("secret")
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
        // The bookmark is still on the server, so it comes back after signing in.
        compose.waitFor { shown("Kept here") }
    }

    @Test
    fun logoutFallsBackToTheLegacyEndpointAndEndsTheSessionEvenWhenTheServerIsGone() {
        stub.server.setLegacyLogoutOnly(true)
        stub.storeSession()
        openSettings()
        logOut("Log out")
        compose.waitFor { shown("Sign in") }
        // The new endpoint is tried first and the legacy one after it, in that order.
        assertEquals(listOf("POST /api/v1/auth/logout", "POST /api/logout"), stub.server.requests().filter { it.contains("logout") })

        stub.storeSession()
        // With the server stopped, logging out must still clear the stored session.
        stub.server.stop()
        openSettings()
        logOut("Log out")
        compose.waitFor { !storedSession() }
    }
}
