/*
 * UI tests of ordering: the Procurement tab's category filter, quantity steppers and running
 * total, and a purchase order sent from the Create PO dialog. The sent order goes through the
 * stub, which numbers it after the highest existing id and puts it first in its list as
 * Dispatched. The test then reads it back from the view model.
 */
package com.syretro.manager

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.syretro.core.data.models.POLineItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProcurementTest : AppTestBase() {
    @Test
    fun categoriesFilterAndStagedQuantitiesChangeTheTotal() {
        loginAndWaitForData()
        tab("Procurement").performClick()
        // Critical items start at what brings them back to their maximum level.
        compose.onNodeWithText("14990.00").assertIsDisplayed()
        // The button counts the four critical items staged for the order.
        compose.onNodeWithText("Create & Dispatch PO (4)").assertIsDisplayed()

        compose.onNodeWithText("Farm Produce").performScrollTo().performClick()
        compose.onNodeWithText("Tomatoes").assertIsDisplayed()
        compose.onAllNodesWithText("Fresh Paneer").assertCountEquals(0)
        // A single CRITICAL label: of the filtered items, only Tomatoes is critical.
        compose.onNodeWithText("CRITICAL").assertIsDisplayed()
        compose.onNodeWithText("30.0 kg").assertIsDisplayed()

        compose.onNodeWithContentDescription("Increase").performClick()
        // Kilograms step by 5: 30 → 35.
        compose.onNodeWithText("35.0 kg").assertIsDisplayed()
        // The total still counts the items of the other categories.
        compose.onNodeWithText("15165.00").assertIsDisplayed()
        compose.onNodeWithContentDescription("Decrease").performClick()
        compose.onNodeWithContentDescription("Decrease").performClick()
        // Two steps down from 35 give 25, below the starting recommendation.
        compose.onNodeWithText("25.0 kg").assertIsDisplayed()

        compose.onNodeWithText("Create & Dispatch PO (4)").performClick()
        compose.onNodeWithText("Create Purchase Order").assertIsDisplayed()
    }

    @Test
    fun sentOrderIsStoredDispatchedAndCountsInTodaysSpend() {
        loginAndWaitForData()
        scrollTo("Create PO")
        compose.onNodeWithText("Create PO").performClick()

        // The dialog holds two lazy lists, so the chip row needs its own matcher.
        scrollTo("Greenfield Agro Hub", vendorChips)
        compose.onNodeWithText("Greenfield Agro Hub").performClick()
        compose.onNodeWithText("Phone: +91 90000 00003").assertIsDisplayed()
        // Fresh Paneer, critical and from the starting vendor, is staged at 16 kg.
        scrollTo("Tomatoes", orderRows)
        // One step up from zero stages 5 kg of tomatoes.
        inDialogRow("Tomatoes", hasText("+")).performClick()
        compose.onNodeWithText("Delivery slot").performTextReplacement("Friday, 07:00 AM")
        compose.onNodeWithText("Send PO").performClick()

        assertEquals("PO Dispatched to Greenfield Agro Hub!", ShadowToast.getTextOfLatestToast())
        // 6880 before, plus 16 kg × 320 and 5 kg × 35.
        waitForText("₹12175")
        // first(), because the stub inserts each new order at the head of its list.
        val order = compose.activity.viewModel.purchaseOrders.value.first()
        // The seed runs to PO-1002, so the next number is 1003.
        assertEquals("PO-1003", order.poId)
        assertEquals("Dispatched", order.status)
        assertEquals("Friday, 07:00 AM", order.deliveryDate)
        // Paneer's 16 kg is its 20 kg maximum less the 4 kg in stock.
        assertEquals(
            listOf(POLineItem("ITM-001", "Fresh Paneer", 16.0, "kg", 320.0), POLineItem("ITM-006", "Tomatoes", 5.0, "kg", 35.0)),
            order.items,
        )
        scrollTo("PO-1003")
        compose.onNodeWithText("PO-1003").assertIsDisplayed()
    }
}
