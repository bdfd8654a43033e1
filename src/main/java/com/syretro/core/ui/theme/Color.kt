package com.syretro.core.ui.theme

import androidx.compose.ui.graphics.Color

/** The brand's deep green: actions, selections and figures. White text reads on it. */
val GainzMatchaForest = Color(0xFF1F4D2B)

/** Alerts: low or no stock, and spend near the budget. */
val CriticalRed = Color(0xFFDC2626)

/** The brand's accent gold. */
val gainzGold = Color(0xFFE0B43A)
