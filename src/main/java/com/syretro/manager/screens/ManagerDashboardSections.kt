package com.syretro.manager.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.PurchaseOrder
import com.syretro.core.ui.theme.CriticalRed
import com.syretro.core.ui.theme.GainzMatchaForest

/** Today's spend against the budget, then the stock's total valuation over all items. */
@Composable
internal fun ManagerDashboardSummary(
    todaySpend: Double,
    budgetMax: Double,
    totalValuation: Double,
    items: List<InventoryItem>,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        ManagerDashboardSpendContent(todaySpend, budgetMax)
        Column(modifier = Modifier.padding(start = 14.dp, end = 14.dp, bottom = 14.dp)) {
            Text("Total Valuation", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Text("₹${"%.0f".format(totalValuation)}", fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("${items.size} items in stock", fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** How many items are at or below their reorder level; a tap opens Stock & Audit. */
@Composable
internal fun ManagerDashboardInventoryAlerts(onNavigateToInventory: () -> Unit, criticalItems: List<InventoryItem>) {
    val alert = criticalItems.isNotEmpty()
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onNavigateToInventory),
        colors = CardDefaults.cardColors(containerColor = if (alert) Color(0xFFFEE2E2) else Color(0xFFDCFCE7)),
    ) {
        Text(
            text = if (alert) "${criticalItems.size} items at or below reorder level" else "All stock above reorder level",
            modifier = Modifier.padding(14.dp),
            color = if (alert) CriticalRed else GainzMatchaForest,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
internal fun ManagerDashboardActions(
    onCreatePOClick: () -> Unit,
    onReceiveDeliveryClick: () -> Unit,
    onNavigateToProcurement: () -> Unit,
) {
    val colors = ButtonDefaults.buttonColors(containerColor = GainzMatchaForest, contentColor = Color.White)
    // The three actions share the row equally and stand as tall as the tallest: on a narrow screen
    // a label breaks between its words, never inside one.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        val share = Modifier.weight(1f).fillMaxHeight()
        val padding = PaddingValues(horizontal = 4.dp)
        Button(onClick = onCreatePOClick, modifier = share, colors = colors, contentPadding = padding) {
            Text("Create PO", fontSize = 12.sp, textAlign = TextAlign.Center)
        }
        Button(onClick = onReceiveDeliveryClick, modifier = share, colors = colors, contentPadding = padding) {
            Text("Receive Delivery", fontSize = 12.sp, textAlign = TextAlign.Center)
        }
        OutlinedButton(onClick = onNavigateToProcurement, modifier = share, contentPadding = padding) {
            Text("Procurement", fontSize = 12.sp, color = GainzMatchaForest, textAlign = TextAlign.Center)
        }
    }
}

@Composable
internal fun CriticalItemsHeader(onNavigateToInventory: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text("Critical Items", modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        TextButton(onClick = onNavigateToInventory) { Text("View All", color = GainzMatchaForest) }
    }
}

@Composable
internal fun CriticalItemRow(item: InventoryItem, onAuditClick: (InventoryItem) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(item.name, fontWeight = FontWeight.SemiBold)
            Text(
                "${item.currentStock} ${item.unit} left · reorder at ${item.reorderLevel}",
                fontSize = 11.sp,
                color = CriticalRed,
            )
        }
        TextButton(onClick = { onAuditClick(item) }) { Text("Audit", color = GainzMatchaForest) }
    }
}

@Composable
internal fun PurchaseOrdersHeader(purchaseOrders: List<PurchaseOrder>) {
    Text("Purchase Orders (${purchaseOrders.size})", fontWeight = FontWeight.Bold)
}

@Composable
internal fun PurchaseOrderCardContent(order: PurchaseOrder) {
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(order.poId, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(
                order.status,
                color = if (order.status == "Dispatched") Color(0xFFB45309) else GainzMatchaForest,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Text(order.vendorName)
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(order.createdTimestamp, modifier = Modifier.weight(1f), fontSize = 11.sp)
            Text("₹${"%.0f".format(order.totalEstimatedCost)}", fontWeight = FontWeight.SemiBold)
        }
    }
}
