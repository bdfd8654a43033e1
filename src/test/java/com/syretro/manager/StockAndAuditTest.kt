/*
 * UI tests of the Stock & Audit tab and of receiving a delivery, against the stub's seeded items
 * and orders. They check each card's labels and its Reorder shortcut into the Create PO dialog.
 * They also check an audit that replaces the recorded stock with the counted figure, and a receipt
 * that adds its order's quantities to stock and takes that order off the list of deliveries to
 * receive.
 */
package com.syretro.manager

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StockAndAuditTest : AppTestBase() {
    @Test
    fun stockCardsShowEveryItemAndReorderPreselectsIt() {
        loginAndWaitForData()
        tab("Stock & Audit").performClick()
        // inCard looks for a sibling of the name within the same card, so a text shown on several
        // cards is told apart.
        inCard("Fresh Paneer", "Dairy & Cheese").assertIsDisplayed()
        // 4.0 kg is below the reorder level of 5.0, hence LOW STOCK.
        inCard("Fresh Paneer", "LOW STOCK").assertIsDisplayed()
        inCard("Fresh Paneer", "Stock: 4.0 / 20.0 kg (reorder at 5.0)").assertIsDisplayed()
        scrollTo("Mozzarella Cheese")
        inCard("Mozzarella Cheese", "IN STOCK").assertIsDisplayed()
        scrollTo("Takeaway Containers")

        scrollTo("Tomatoes")
        // Reorder opens Create PO with the tomatoes' vendor already chosen, as its phone line
        // shows.
        inCard("Tomatoes", "Reorder").performClick()
        compose.onNodeWithText("Phone: +91 90000 00003").assertIsDisplayed()
        scrollTo("Tomatoes", orderRows)
        // Tomatoes are staged at their recommendation, as on the Procurement tab.
        inDialogRow("Tomatoes", hasText("30.0 kg")).assertIsDisplayed()
    }

    @Test
    fun auditSetsTheCountedStock() {
        loginAndWaitForData()
        tab("Stock & Audit").performClick()
        inCard("Fresh Paneer", "Stock Take").performClick()
        compose.onNodeWithText("Recorded stock: 4.0 kg").assertIsDisplayed()

        val commit = compose.onNodeWithText("Commit Stock Adjustment & Log Audit")
        commit.assertIsNotEnabled()
        compose.onNodeWithText("Counted quantity (kg)").performTextInput("abc")
        // Text that is not a number keeps the button disabled, as the empty field did.
        commit.assertIsNotEnabled()
        // Replacement clears the "abc" before the 12 goes in.
        compose.onNodeWithText("Counted quantity (kg)").performTextReplacement("12")
        compose.onNodeWithText("Remarks").performTextInput("Recount after delivery")
        commit.performClick()

        assertEquals("Stock Audit recorded for Fresh Paneer", ShadowToast.getTextOfLatestToast())
        // The card changes only once the stub's answer comes back, so the test waits for it.
        waitForText("Stock: 12.0 / 20.0 kg (reorder at 5.0)")
    }

    @Test
    fun receivingAnOrderAddsItsQuantitiesToStock() {
        loginAndWaitForData()
        scrollTo("Receive Delivery")
        compose.onNodeWithText("Receive Delivery").performClick()
        compose.onNodeWithText("PO-1002 • Suguna Farms Wholesale").assertIsDisplayed()
        // PO-1001 is picked although PO-1002 is listed first.
        compose.onNodeWithText("PO-1001 • Nandini Fresh Dairy").performClick()
        compose.onNodeWithText("Invoice Number").performTextInput("INV-7741")
        compose.onNodeWithText("Temperature Check").performTextInput("3.5°C")
        compose.onNodeWithText("Confirm Receipt").performClick()

        assertEquals("GRN Inward stock confirmed for PO-1001!", ShadowToast.getTextOfLatestToast())
        tab("Stock & Audit").performClick()
        // 24 litres before, plus the order's 30.
        waitForText("Stock: 54.0 / 60.0 litre (reorder at 15.0)")
        val order = compose.activity.viewModel.purchaseOrders.value.first { it.poId == "PO-1001" }
        // The invoice number and temperature are stored on the order along with its new status.
        assertEquals(listOf("Received", "INV-7741", "3.5°C"), listOf(order.status, order.invoiceNumber, order.temperatureCheck))
        tab("Overview").performClick()
        scrollTo("Receive Delivery")
        compose.onNodeWithText("Receive Delivery").performClick()
        compose.onNodeWithText("PO-1002 • Suguna Farms Wholesale").assertIsDisplayed()
        // PO-1001 is no longer Dispatched, so it leaves the list while PO-1002 stays.
        compose.onAllNodesWithText("PO-1001 • Nandini Fresh Dairy").assertCountEquals(0)
    }
}
