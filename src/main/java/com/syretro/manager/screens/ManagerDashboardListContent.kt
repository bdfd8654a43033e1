/*
 * Fills a LazyListScope with the manager dashboard's rows in a fixed top-to-bottom order: summary,
 * inventory alerts, quick actions, an optional critical-items block, a purchase-order header, then
 * one bordered card per order. The class is itself a function taking the scope, so all data and
 * callbacks arrive through the constructor and are only forwarded to the row composables.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.PurchaseOrder

internal class ManagerDashboardListContent(
    private val criticalItems: List<InventoryItem>,
    private val purchaseOrders: List<PurchaseOrder>,
    private val todaySpend: Double,
    private val budgetMax: Double,
    private val totalValuation: Double,
    private val items: List<InventoryItem>,
    private val onNavigateToInventory: () -> Unit,
    private val onCreatePOClick: () -> Unit,
    private val onReceiveDeliveryClick: () -> Unit,
    private val onNavigateToProcurement: () -> Unit,
    private val onAuditClick: (InventoryItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            ManagerDashboardSummary(todaySpend, budgetMax, totalValuation, items)
        }
        scope.item {
            ManagerDashboardInventoryAlerts(onNavigateToInventory, criticalItems)
        }
        scope.item {
            ManagerDashboardActions(
                onCreatePOClick, onReceiveDeliveryClick,
                onNavigateToProcurement
            )
        }

        // With no critical items, neither this header nor any rows are added, but the alerts card
        // above is still shown.
        if (criticalItems.isNotEmpty()) {
            // The header links to the full inventory, so with five critical items it offers the
            // path to the two rows left out below.
            scope.item {
                CriticalItemsHeader(onNavigateToInventory)
            }
            // Only the first three critical items are listed on the dashboard.
            scope.items(criticalItems.take(3)) { item ->
                CriticalItemRow(item, onAuditClick)
            }
        }

        // This header is added even when there are no purchase orders, in which case the loop
        // below adds zero cards.
        scope.item {
            PurchaseOrdersHeader(purchaseOrders)
        }

        // No key is given, so rows are identified by position in the list.
        scope.items(purchaseOrders) { order ->
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                border = BorderStroke(1.dp, Color(0xFFE2E8F0))
            ) {
                PurchaseOrderCardContent(order)
            }
        }
    }
}
