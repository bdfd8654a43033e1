/*
 * Renders the manager scaffold's body by picking one of three screens from the selected tab index.
 * Screen callbacks only write to shared holders: they store a chosen item and raise a dialog flag,
 * or change the tab index. Whoever observes those holders then shows the dialogs. Items and orders
 * are read through State, so screens redraw when they change.
 */
package com.syretro.manager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.PurchaseOrder
import com.syretro.manager.screens.InventoryScreen
import com.syretro.manager.screens.ManagerDashboardScreen
import com.syretro.manager.screens.ProcurementScreen

class ScaffoldContent(
    private val selectedTab: MutableIntState,
    private val items: State<List<InventoryItem>>,
    private val purchaseOrders: State<List<PurchaseOrder>>,
    private val selectedItemForPO: MutableState<InventoryItem?>,
    private val showCreatePODialog: MutableState<Boolean>,
    private val selectedItemForAudit: MutableState<InventoryItem?>,
    private val showAuditDialog: MutableState<Boolean>,
    private val showReceiveDeliveryDialog: MutableState<Boolean>,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Any tab index other than 0, 1 or 2 matches no branch and leaves the padded box empty.
        Box(modifier = Modifier.padding(padding)) {
            // Tabs: 0 = dashboard, 1 = procurement, 2 = inventory
            when (selectedTab.intValue) {
                // The dashboard's create-PO action clears the selected item, so the dialog opens
                // with no preselected item, unlike the per-item launches on tabs 1 and 2.
                0 -> ManagerDashboardScreen(
                    items = items.value,
                    purchaseOrders = purchaseOrders.value,
                    onCreatePOClick = { selectedItemForPO.value = null; showCreatePODialog.value = true },
                    onAuditClick = { item -> selectedItemForAudit.value = item; showAuditDialog.value = true },
                    onReceiveDeliveryClick = { showReceiveDeliveryDialog.value = true },
                    onNavigateToProcurement = { selectedTab.intValue = 1 },
                    onNavigateToInventory = { selectedTab.intValue = 2 },
                    onLogout = { activity.viewModel.logout() }
                )
                1 -> ProcurementScreen(
                    items = items.value,
                    onLaunchCreatePO = { item -> selectedItemForPO.value = item; showCreatePODialog.value = true }
                )
                // Stock check reuses the audit dialog, storing the chosen item before raising the
                // flag so the dialog already has it when shown.
                2 -> InventoryScreen(
                    items = items.value,
                    onStockCheck = { item -> selectedItemForAudit.value = item; showAuditDialog.value = true },
                    onCreatePO = { item -> selectedItemForPO.value = item; showCreatePODialog.value = true }
                )
            }
        }
    }
}
