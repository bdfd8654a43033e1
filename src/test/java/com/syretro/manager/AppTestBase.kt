package com.syretro.manager

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.isDialog
import kotlin.math.abs
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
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
        waitForText("Login")
        compose.onNodeWithText("Username or e-mail").performTextInput(user)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Login").performClick()
    }

    /** Signs in and waits for the seeded orders and items: today's spend and the item count. */
    fun loginAndWaitForData() {
        login()
        waitForText("₹6880")
        waitForText("9 items in stock")
    }

    /** Scrolls [list], by default the screen's only lazy list, to [text]. */
    fun scrollTo(text: String, list: SemanticsMatcher = hasScrollToIndexAction()) {
        compose.onNode(list).performScrollToNode(hasText(text))
    }

    /** Create PO's vendor chips, and its item rows (each has a "+"). */
    val vendorChips = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    val orderRows = hasScrollToIndexAction() and hasAnyDescendant(hasText("+"))

    /** In the open dialog, the node that [matcher] finds on the row that shows [rowText]. */
    fun inDialogRow(rowText: String, matcher: SemanticsMatcher): SemanticsNodeInteraction {
        val inDialog = hasAnyAncestor(isDialog())
        val y = compose.onNode(hasText(rowText) and inDialog).fetchSemanticsNode().boundsInRoot.center.y
        val nodes = compose.onAllNodes(matcher and inDialog)
        return nodes[nodes.fetchSemanticsNodes().indexOfFirst { abs(it.boundsInRoot.center.y - y) < 24 }]
    }

    /** The node that shows [text] in the card that shows [name]. */
    fun inCard(name: String, text: String) = compose.onNode(hasText(text) and hasParent(hasAnyDescendant(hasText(name))))

    /** A bottom-bar tab by its label. */
    fun tab(label: String) = compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
}
