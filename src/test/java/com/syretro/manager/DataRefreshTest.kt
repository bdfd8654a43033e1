package com.syretro.manager

import android.os.Looper
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataRefreshTest : AppTestBase() {
    @Test
    fun itemsAndOrdersLoadAtStartAndBackendChangesShowWithinThePoll() {
        val viewModel = compose.activity.viewModel
        // Reading only the view model, the wait itself must let the main looper deliver what came in.
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.inventoryItems.value.size == 9 && viewModel.purchaseOrders.value.size == 3
        }
        // Another device counts the milk: 3 litres, at or below its reorder level of 15. The login's
        // refresh brings it, so once the badge shows 5 no fetch from before the next change can land.
        audit("ITM-002", 3.0)
        loginAndWaitForData()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("5", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        // Then the rice: 20 kg, below its 25. Only the poll can bring this one.
        audit("ITM-008", 20.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("6", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun audit(itemId: String, physicalStock: Double) {
        val request = Request.Builder().url(backend.stub.baseUrl() + "items/$itemId/audit")
            .post("""{"physicalStock": $physicalStock, "reason": "Spoilt"}""".toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(request.build()).execute().close()
    }
}
