/*
 * Login screen tests against the stub: signing in by e-mail reaches the tabs, and a wrong password
 * shows the stub's 401 message and keeps no token.
 */
package com.syretro.manager

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    @Test
    fun rightAccountShowsTheTabs() {
        // The stub matches the username or the e-mail, ignoring case.
        login(user = "manager@syretro.store")
        waitForText("Stock & Audit")
        compose.onNodeWithText("Today's PO Spend").assertIsDisplayed()
    }

    @Test
    fun wrongPasswordShowsTheBackendsMessageAndStays() {
        login(password = "wrong")
        waitForText("Invalid username/e-mail or password")
        compose.onNodeWithText("Login").assertIsDisplayed()
        assertEquals(null, compose.activity.viewModel.authToken.value)
    }
}
