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
        loginAndWaitForData()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("4", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        // Another device counts the milk: 3 litres, at or below its reorder level of 15.
        val request = Request.Builder().url(backend.stub.baseUrl() + "items/ITM-002/audit")
            .post("""{"physicalStock": 3.0, "reason": "Spoilt"}""".toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(request.build()).execute().close()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("5", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
