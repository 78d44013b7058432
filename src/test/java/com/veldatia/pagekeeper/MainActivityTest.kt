/*
 * Launches MainActivity through the Android Compose rule, with nothing stored by the test, and
 * checks that the login screen is what it shows first.
 */
package com.veldatia.pagekeeper

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsLoginScreenWithoutSession() {
        compose.onNodeWithText("Login").assertIsDisplayed()
    }
}
