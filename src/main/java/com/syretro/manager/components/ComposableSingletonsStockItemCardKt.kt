/*
 * Singleton object that holds the row content for two compact stock-card buttons as
 * module-internal mutable lambdas. Each lambda is a RowScope extension, so a Button or other
 * Row-based caller lays out its icon, spacer and label horizontally. Because both are vars,
 * assigning a new lambda anywhere in the module changes what later compositions draw.
 */
package com.syretro.manager.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddShoppingCart
import androidx.compose.material.icons.filled.FactCheck
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.ui.theme.GainzMatchaForest

object ComposableSingletonsStockItemCardKt {
    /**
     * The icon tint and the label colour both use GainzMatchaForest, so they stay the same colour.
     * The icon's null content description leaves the text as the only part that names the action
     * for accessibility services.
     */
    internal var stockTakeButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.FactCheck,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = GainzMatchaForest
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Stock Take",
            color = GainzMatchaForest,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * Mirrors stockTakeButtonContent's 14dp icon, 4dp gap and 12sp bold text. Only the icon, label and colour
     * (white) differ.
     */
    internal var reorderButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.AddShoppingCart,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "Reorder",
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
