/*
 * Builds the manager dashboard from the given inventory items and purchase orders. It works out
 * the critical items, the total inventory valuation and today's order spend, then passes those
 * figures, the full lists and the callbacks to ManagerDashboardListContent. That content fills a
 * padded LazyColumn inside a Scaffold whose top bar holds only a logout button.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.PurchaseOrder

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManagerDashboardScreen(
    items: List<InventoryItem>,
    purchaseOrders: List<PurchaseOrder>,
    onCreatePOClick: () -> Unit,
    onAuditClick: (InventoryItem) -> Unit,
    onReceiveDeliveryClick: () -> Unit,
    onNavigateToProcurement: () -> Unit,
    onNavigateToInventory: () -> Unit,
    onLogout: () -> Unit
) {
    val criticalItems = items.filter { it.isCritical }
    val totalValuation = items.sumOf { it.totalValuation }
    // An order counts as today's only if its createdTimestamp text contains the exact,
    // case-sensitive word "Today"; "Today 09:14" matches, but "today" does not.
    val todayOrders = purchaseOrders.filter { it.createdTimestamp.contains("Today") }
    // With no matching orders the sum is 0.0. For example, costs of 1200.0 and 800.0 give 2000.0.
    val todaySpend = todayOrders.sumOf { it.totalEstimatedCost }
    // A fixed ceiling handed to the list content beside todaySpend, not derived from any input.
    val maxDailySpend = 25000.0
    
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                actions = {
                    IconButton(onClick = onLogout) {
                        Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = "Logout")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding).background(MaterialTheme.colorScheme.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = ManagerDashboardListContent(
                criticalItems, purchaseOrders, todaySpend, maxDailySpend, totalValuation, items,
                onNavigateToInventory, onCreatePOClick, onReceiveDeliveryClick, onNavigateToProcurement, onAuditClick
            )
        )
    }
}
