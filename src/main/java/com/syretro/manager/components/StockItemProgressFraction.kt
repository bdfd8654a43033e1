package com.syretro.manager.components

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable

/**
 * Progress indicator bar showing the current stock level as a fraction.
 *
 * @param progressFraction The fraction (0.0 to 1.0) to fill.
 */
@Composable
internal fun StockItemProgressFraction(
    progressFraction: Float
) {
    // The lambda overload reads progressFraction at draw time. Callers should keep it within 0.0
    // to 1.0.
    LinearProgressIndicator(
        progress = { progressFraction }
    )
}
