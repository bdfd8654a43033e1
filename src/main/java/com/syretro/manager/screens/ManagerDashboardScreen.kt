package com.syretro.manager.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.PurchaseOrder

/**
 * Stateless screen: all data and actions come from the caller, and the totals below are recomputed
 * on every recomposition from the lists passed in.
 */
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
    // An order counts as today's only if its timestamp text contains "Today"; any other timestamp
    // format is left out of today's spend.
    val todayOrders = purchaseOrders.filter { it.createdTimestamp.contains("Today") }
    val todaySpend = todayOrders.sumOf { it.totalEstimatedCost }
    // Fixed daily budget used as the divisor for the spend bar, so 5000.0 spent gives a fraction
    // of 0.2.
    val maxDailySpend = 25000.0
    
    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                actions = {
                    IconButton(onClick = onLogout) {                        
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface)
            )
        }
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding).background(MaterialTheme.colorScheme.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                // Share of the daily budget already spent on today's orders
                val spendFraction = (todaySpend / maxDailySpend).toFloat()
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text("Today's spend: $todaySpend / $maxDailySpend")
                        // spendFraction is not clamped here: spending 30000.0 gives 1.2, so any
                        // limiting to the bar's range is left to the indicator.
                        LinearProgressIndicator(
                            progress = { spendFraction },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }

            item {
                Text("Total valuation: $totalValuation")
            }

            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onCreatePOClick) {
                        Text("Create PO")
                    }
                    Button(onClick = onReceiveDeliveryClick) {
                        Text("Receive delivery")
                    }
                }
            }

            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onNavigateToProcurement) {
                        // These counts cover every order and item passed in, not just today's
                        // orders or critical items.
                        Text("Procurement (${purchaseOrders.size})")
                    }
                    TextButton(onClick = onNavigateToInventory) {
                        Text("Inventory (${items.size})")
                    }
                }
            }

            // Only items flagged critical get a row, and each Audit button passes its own item to
            // the callback.
            items(criticalItems) { criticalItem ->
                TextButton(onClick = { onAuditClick(criticalItem) }) {
                    Text("Audit")
                }
            }
        }
    }
}
