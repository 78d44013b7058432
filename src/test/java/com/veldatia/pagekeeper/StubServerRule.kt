package com.veldatia.pagekeeper

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.veldatia.network.model.SessionDTO
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows
import stubs.BookmarkServer
import unnamed.SessionMapper

/** Starts the stand-in bookmark server with an owner account (admin/secret) for one test. */
class StubServerRule : ExternalResource() {
    val server = BookmarkServer(0)
    val url: String get() = server.url()
    val app: PageKeeperApplication get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        // WorkManager keeps one instance per process; each test's app starts its own.
        for (name in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        server.addAccount("admin", "secret", true)
        server.start()
    }

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    override fun after() {
        scenarios.forEach { it.close() }
        server.stop()
    }

    /** Starts the app; the activity is closed after the test. */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenarios += it }

    /** Logs in through the app's ApiService and stores the session, as a finished login does. */
    fun storeSession(user: String = "admin", password: String = "secret"): SessionDTO = runBlocking {
        val body = """{"username":"$user","password":"$password"}"""
        val session = app.apiService.login("$url/api/v1/auth/login", body).body()!!.message!!
        app.userSessionRepository.savePreferences(SessionMapper.toUserPreferences(session), url, password)
        session
    }
}

/** Waits for condition, running what other threads posted to the main looper between checks. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
    Shadows.shadowOf(Looper.getMainLooper()).idle()
    condition()
}
