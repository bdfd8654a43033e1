/*
 * Robolectric UI tests of the Overview tab and the bottom bar, each signed in against a fresh stub
 * holding its seed data. They check the dashboard's figures drawn from that data, that its actions
 * open the matching dialog or tab, the badge that counts critical items, and logout.
 */
package com.syretro.manager

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTestBase() {
    @Test
    fun overviewShowsSpendValuationAlertsCriticalItemsAndOrders() {
        loginAndWaitForData()
        // Today's orders PO-1002 (5200) and PO-1001 (1680); PO-1000 is yesterday's.
        compose.onNodeWithText("₹6880").assertIsDisplayed()
        compose.onNodeWithText("Budget: ₹25000").assertIsDisplayed()
        compose.onNodeWithText("₹16724").assertIsDisplayed()
        // The overview is a lazy list, so rows below the fold exist only after scrolling to them.
        scrollTo("4 items at or below reorder level")
        compose.onNodeWithText("4 items at or below reorder level").assertIsDisplayed()
        // Only the first three of the four critical items.
        scrollTo("Tomatoes")
        compose.onAllNodesWithText("Audit").assertCountEquals(3)
        // Takeaway Containers is the critical item left out, and each shown card brings one Audit
        // button.
        compose.onAllNodesWithText("Takeaway Containers").assertCountEquals(0)
        scrollTo("Purchase Orders (3)")
        // PO-1000 is the oldest order and the stub lists the newest first, so it is the deepest
        // row.
        scrollTo("PO-1000")
        compose.onNodeWithText("PO-1000").assertIsDisplayed()
    }

    @Test
    fun actionsOpenTheirDialogsAndTabs() {
        loginAndWaitForData()
        scrollTo("Chicken Breast")
        // Index 1 is the second critical card, which the dialog title then confirms is Chicken
        // Breast.
        compose.onAllNodesWithText("Audit")[1].performClick()
        compose.onNodeWithText("Stock Audit: Chicken Breast").assertIsDisplayed()
        // Each dialog is closed before the next lookup, so that Cancel matches a single node.
        compose.onNodeWithText("Cancel").performClick()

        scrollTo("Create PO")
        compose.onNodeWithText("Create PO").performClick()
        compose.onNodeWithText("Create Purchase Order").assertIsDisplayed()
        compose.onNodeWithText("Cancel").performClick()

        compose.onNodeWithText("Receive Delivery").performClick()
        compose.onNodeWithText("Confirm Receipt").assertIsDisplayed()
        compose.onNodeWithText("Cancel").performClick()

        scrollTo("4 items at or below reorder level")
        // The alert opens the Stock & Audit tab, where each card carries a Stock Take button.
        compose.onNodeWithText("4 items at or below reorder level").performClick()
        compose.onNodeWithText("Fresh Paneer").assertIsDisplayed()
        compose.onAllNodesWithText("Stock Take")[0].assertIsDisplayed()
    }

    @Test
    fun bottomBarSwitchesTabsAndCountsCriticalItems() {
        loginAndWaitForData()
        // The badge text is merged into its tab's node, so only the unmerged tree shows it on its
        // own.
        compose.onNodeWithText("4", useUnmergedTree = true).assertIsDisplayed()
        tab("Procurement").performClick()
        compose.onNodeWithText("All Categories").assertIsDisplayed()
        tab("Stock & Audit").performClick()
        compose.onAllNodesWithText("Reorder")[0].assertIsDisplayed()
        tab("Overview").performClick()
        compose.onNodeWithText("Today's PO Spend").assertIsDisplayed()
    }

    @Test
    fun logoutReturnsToTheLoginScreen() {
        loginAndWaitForData()
        compose.onNodeWithContentDescription("Logout").performClick()
        // A refresh that the login started may still run: till it ends the button shows a spinner.
        waitForText("Login")
        compose.onNodeWithText("Sign in to manage stock and orders").assertIsDisplayed()
    }
}
