/*
 * Renders an inventory item's category string as small, bold text in the forest theme color,
 * padded like a chip.
 */
package com.syretro.manager.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.ui.theme.GainzMatchaForest

/**
 * Category label chip.
 * Displays the item category.
 *
 * @param item The inventory item.
 */
@Composable
internal fun StockItemCategoryText(item: InventoryItem) {
    // The category string is shown exactly as stored, without formatting. The padding only adds
    // spacing around the text, since this call sets no background or shape.
    Text(
        text = item.category,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
        color = GainzMatchaForest,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    )
}
