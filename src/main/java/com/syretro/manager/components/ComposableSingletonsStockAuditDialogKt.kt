/*
 * Singleton object that holds composable content as module-internal mutable lambdas, so callers
 * read a shared instance instead of building the content inline. The two backtick-named slots
 * start as empty composables that draw nothing.
 */
package com.syretro.manager.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletonsStockAuditDialogKt {
    internal var `lambda-1`: @Composable () -> Unit = {}

    internal var `lambda-2`: @Composable () -> Unit = {}

    /**
     * As a RowScope extension, it lays out a 16dp check icon, an 8dp gap and a bold label left to
     * right inside a Row-based caller such as a Button.
     */
    internal var commitAuditButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.CheckCircle,
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = "Commit Stock Adjustment & Log Audit",
            fontWeight = FontWeight.Bold
        )
    }
}
