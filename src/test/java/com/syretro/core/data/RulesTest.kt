/*
 * Checks the stock and order figures of the data models, the per-unit steps of the staged order
 * quantity, and how the repositories treat refusals from a BackendStub started on a free port. The
 * first three tests need no server; the last talks to the stub over HTTP through a real OkHttp
 * client.
 */
package com.syretro.core.data

import androidx.compose.runtime.mutableStateOf
import backend.BackendStub
import com.google.gson.Gson
import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.POLineItem
import com.syretro.core.data.models.PurchaseOrder
import com.syretro.core.data.remote.BackendClient
import com.syretro.core.data.repository.AuthRepository
import com.syretro.core.data.repository.InventoryRepository
import com.syretro.manager.components.DecrementOrderQuantity
import com.syretro.manager.components.IncrementOrderQuantity
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stock and order rules that the screens rest on, and the data layer's failure paths. */
class RulesTest {
    /**
     * Reorder level 5, maximum 20 and unit cost 300, as the assertions below read them.
     */
    private fun item(stock: Double, unit: String = "kg") =
        InventoryItem("ITM-1", "Paneer", "Dairy & Cheese", unit, stock, 5.0, 20.0, 300.0, null, null)

    @Test
    fun criticalAtTheReorderLevelAndRecommendedUpToTheMaximum() {
        // Critical includes equality, and the recommendation fills up to the maximum: 20 − 5 = 15.
        assertTrue(item(5.0).isCritical)
        assertEquals(15.0, item(5.0).reorderRecommendedQuantity, 0.0)
        assertFalse(item(5.5).isCritical)
        assertEquals(0.0, item(5.5).reorderRecommendedQuantity, 0.0)
        // 25 against a maximum of 20 is capped at a full fraction, and 5.5 × 300 gives the
        // valuation.
        assertEquals(1.0f, item(25.0).stockFraction)
        assertEquals(1650.0, item(5.5).totalValuation, 0.0)
    }

    @Test
    fun orderTotalSumsItsLines() {
        val lines = listOf(POLineItem("A", "A", 2.0, "kg", 3.5), POLineItem("B", "B", 10.0, "pcs", 4.0))
        val order = PurchaseOrder("PO-1", "V", "P", lines, "Dispatched", "Today, 09:00 AM", "", "")
        // 2 × 3.5 + 10 × 4 = 7 + 40.
        assertEquals(47.0, order.totalEstimatedCost, 0.0)
    }

    @Test
    fun quantityStepsArePerUnitAndNeverBelowZero() {
        val quantities = mutableStateOf(mapOf("ITM-1" to 3.0))
        // Pieces step by 10: 3 → 13.
        IncrementOrderQuantity(item(0.0, "pcs"), 3.0, quantities)()
        assertEquals(13.0, quantities.value["ITM-1"]!!, 0.0)
        // 3 − 10 clamps at zero rather than going negative.
        DecrementOrderQuantity(3.0, item(0.0, "pcs"), quantities)()
        assertEquals(0.0, quantities.value["ITM-1"]!!, 0.0)
        // Kilograms step by 5, counted from the passed 0.
        IncrementOrderQuantity(item(0.0), 0.0, quantities)()
        assertEquals(5.0, quantities.value["ITM-1"]!!, 0.0)
        // A decrement from a passed zero writes nothing, so the map keeps the 5 set just before.
        DecrementOrderQuantity(0.0, item(0.0), quantities)()
        assertEquals(5.0, quantities.value["ITM-1"]!!, 0.0)
    }

    @Test
    fun refusedChangesCarryTheBackendsMessageAndLeaveTheLists() = runBlocking {
        val stub = BackendStub.start(0)
        try {
            val client = BackendClient(OkHttpClient(), Gson(), stub.baseUrl().toHttpUrl())
            val repository = InventoryRepository(client)
            // Fetched first so the list holds the seed orders; PO-1000 is already Received, so the
            // stub refuses it with 409.
            repository.fetchPurchaseOrders()
            val received = repository.receiveDelivery("PO-1000", "INV-1", "4.0°C")
            assertEquals("PO-1000 is Received, not Dispatched", received.exceptionOrNull()?.message)
            // The refusal leaves the fetched list as it was: PO-1000, oldest and last, keeps its
            // status.
            assertEquals("Received", repository.purchaseOrders.value.last().status)
            assertEquals("No item ITM-404", repository.recordStockAudit("ITM-404", 1.0, "").exceptionOrNull()?.message)
            assertTrue(repository.auditLogs.value.isEmpty())

            val auth = AuthRepository(client)
            // The stub answers 401, and no token is kept.
            assertTrue(auth.login("manager", "nope").isFailure)
            assertNull(auth.authToken.value)
        } finally {
            stub.stop()
        }
    }
}
