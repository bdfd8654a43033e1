/*
 * Holds fixed composable lambdas that draw the icon and text label for three navigation entries:
 * overview, procurement, and stock and audit. Each icon pairs a Material icon with a content
 * description that repeats its label text, and each label renders its text at the same 11 sp size.
 */
package com.syretro.manager

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Icon and label content for the navigation items in MainActivity.
 */
internal val overviewIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Dashboard, "Overview")
}
internal val overviewLabel: @Composable () -> Unit = {
    Text(
        text = "Overview",
        fontSize = 11.sp,
    )
}

// Content of the procurement item's BadgedBox.
internal val procurementCartIcon: @Composable BoxScope.() -> Unit = {
    Icon(Icons.Default.ShoppingCart, "Procurement")
}
internal val procurementLabel: @Composable () -> Unit = {
    Text(
        text = "Procurement",
        fontSize = 11.sp,
    )
}
internal val stockAuditIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Inventory2, "Stock & Audit")
}
/**
 * The ampersand needs no escaping in a Kotlin string, so Text shows it as written.
 */
internal val stockAuditLabel: @Composable () -> Unit = {
    Text(
        text = "Stock & Audit",
        fontSize = 11.sp,
    )
}
