/*
 * Checks the login screen against the stub server by filling the form through signIn. The tests
 * then check the screen, the user the repository builds, its raw data stores and the server's
 * request log. Most tests start with nothing stored, while the remembered-login test starts twice
 * to see the form filled.
 */
package com.veldatia.pagekeeper

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val stub = StubServerRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val repository get() = stub.app.userSessionRepository

    /**
     * Requiring a set-text action picks the editable field rather than a plain label with the same
     * text.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    private fun signIn(url: String, user: String, password: String, remember: Boolean = false) {
        field("Server url").performTextInput(url)
        field("User name").performTextInput(user)
        field("Password").performTextInput(password)
        // performScrollTo comes first because the control may lie below the visible part of the
        // form.
        if (remember) compose.onNodeWithText("Remember me").performScrollTo().performClick()
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
    }

    private fun waitForText(text: String) =
        compose.waitFor { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForFeed() =
        compose.waitFor { compose.onAllNodesWithTag("feed").fetchSemanticsNodes().isNotEmpty() }

    private fun storedUser() = runBlocking { repository.createUserRequest().first() }

    @Test
    fun logInStoresTheSessionWithAnEncryptedPasswordAndOpensTheFeed() {
        stub.launch()
        signIn(stub.url, "admin", "secret")
        waitForFeed()
        val user = storedUser()
        assertTrue(user.hasSession())
        assertEquals("admin", user.account.userName)
        assertEquals(stub.url, user.account.serverUrl)
        // The repository hands back the plain password, while the raw stored value checked next
        // differs from it.
        assertEquals("secret", user.account.password)
        val stored = runBlocking { repository.userSessionStore.data.first() }
        assertNotEquals("secret", stored.password)
    }

    @Test
    fun refusedLoginsShowTheErrorAndStoreNothing() {
        stub.launch()
        signIn(stub.url, "admin", "wrong")
        // Nothing reaches the store when the server refuses, so the user still has no session.
        waitForText("username or password do not match")
        assertFalse(storedUser().hasSession())
    }

    @Test
    fun emptyPasswordShowsTheServersError() {
        stub.launch()
        signIn(stub.url, "admin", "")
        waitForText("username and password are required")
        assertFalse(storedUser().hasSession())
    }

    @Test
    fun urlWithoutSchemeShowsTheErrorAndSendsNothing() {
        stub.launch()
        // Without its scheme the URL cannot be parsed, so the error shows before any request is
        // made, as the empty request log proves.
        signIn(stub.url.removePrefix("http://"), "admin", "secret")
        waitForText("Error: Expected URL scheme 'http' or 'https'")
        assertFalse(storedUser().hasSession())
        assertTrue(stub.server.requests().isEmpty())
    }

    @Test
    fun startWithAStoredSessionGoesStraightToTheFeed() {
        stub.storeSession()
        stub.launch()
        waitForFeed()
    }

    @Test
    fun rememberedLoginFillsTheFormOnTheNextStart() {
        // use closes the scenario, so the next launch is a fresh start of the activity.
        stub.launch().use {
            signIn(stub.url, "admin", "secret", remember = true)
            waitForFeed()
        }
        val remembered = runBlocking { repository.rememberUserStore.data.first() }
        assertEquals("admin", remembered.username)
        // The remembered password is stored, but not as plain text.
        assertNotEquals("secret", remembered.password)
        // The session ends (as when it expires); the next start shows the filled form.
        runBlocking { repository.endSession(stub.url) }
        stub.launch()
        waitForText("Change address")
        field("User name").assert(hasText("admin"))
        // No password is typed here, so signing in depends on the remembered one.
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
        waitForFeed()
    }
}
