package com.syretro.manager.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Status chip showing the stock status label.
 *
 * @param statusText The stock status label.
 * @param statusColor Color used for the text of the chip.
 */
@Composable
internal fun StockItemStatusText(
    statusText: String,
    statusColor: Color
) {
    // The color is not derived from statusText, so callers must pass a matching label and color.
    // Padding is larger here than on the category label.
    Text(
        text = statusText,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = statusColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.ExtraBold
    )
}
