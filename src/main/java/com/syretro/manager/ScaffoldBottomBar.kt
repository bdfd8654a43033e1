package com.syretro.manager

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import com.syretro.core.data.models.InventoryItem

/** The three tabs; the Procurement item's badge counts the critical items. */
@Composable
fun ScaffoldBottomBar(selectedTab: MutableIntState, inventoryItems: List<InventoryItem>) {
    val criticalCount = inventoryItems.count { it.isCritical }
    val procurementIcon: @Composable () -> Unit = {
        BadgedBox(
            badge = { if (criticalCount > 0) Badge { Text("$criticalCount") } },
            content = procurementCartIcon,
        )
    }
    NavigationBar {
        NavigationBarItem(
            selected = selectedTab.intValue == 0,
            onClick = { selectedTab.intValue = 0 },
            icon = overviewIcon,
            label = overviewLabel,
        )
        NavigationBarItem(
            selected = selectedTab.intValue == 1,
            onClick = { selectedTab.intValue = 1 },
            icon = procurementIcon,
            label = procurementLabel,
        )
        NavigationBarItem(
            selected = selectedTab.intValue == 2,
            onClick = { selectedTab.intValue = 2 },
            icon = stockAuditIcon,
            label = stockAuditLabel,
        )
    }
}
