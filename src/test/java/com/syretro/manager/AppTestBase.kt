package com.syretro.manager

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.BackendStub
import com.syretro.core.data.di.NetworkModule
import org.junit.Rule
import org.junit.rules.ExternalResource

/** Starts the backend stand-in on a free port for one test and points the app's setting at it. */
class BackendRule : ExternalResource() {
    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, stub.baseUrl())
    }

    override fun after() {
        stub.stop()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
    }
}

/** MainActivity as the app starts it, against a fresh stand-in. */
abstract class AppTestBase {
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    fun waitForText(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    fun login(user: String = "manager", password: String = "fresh-stock-2026") {
        compose.onNodeWithText("Username or e-mail").performTextInput(user)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Login").performClick()
    }

    fun loginAndWaitForData() {
        login()
        waitForText("PO-1002")
    }
}
