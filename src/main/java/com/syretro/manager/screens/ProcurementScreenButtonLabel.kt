/*
 * Draws the create-PO button label as a gold send icon, a 6 dp gap and white bold text showing how
 * many items are staged to order.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syretro.core.ui.theme.gainzGold

/**
 * Takes the count already computed by the caller and only formats it, so 0 shows as "(0)".
 */
internal class ProcurementScreenButtonLabel(
    private val activeItemsToOrderCount: Int
) {
    /**
     * Label of the create-PO button: send icon followed by the count of items to order.
     */
    @Composable
    fun Content() {
        Icon(Icons.Default.Send, contentDescription = null, modifier = Modifier.size(16.dp), tint = gainzGold)
        Spacer(modifier = Modifier.width(6.dp))
        Text("Create & Dispatch PO ($activeItemsToOrderCount)", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
