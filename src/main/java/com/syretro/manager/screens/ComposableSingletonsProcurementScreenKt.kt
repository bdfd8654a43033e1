/*
 * Holds prebuilt composable lambdas for the procurement screen as fields of a singleton object, so
 * each is created once and can be passed into slot parameters such as a title, label or icon. Only
 * the top bar depends on another field, taking procurementTitle as its title; the label and icons
 * stand alone.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.ui.theme.CriticalRed

/**
 * The opt-in covers TopAppBar and topAppBarColors, which are experimental Material3 APIs, for
 * every field in the object.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsProcurementScreenKt {
  // Title shown in the procurement top bar
  internal val procurementTitle: @Composable () -> Unit = {
    Text("Procurement")
  }

  /**
   * Reuses procurementTitle as the title, so the bar and any other user share one title instance.
   */
  internal val procurementTopBar: @Composable () -> Unit = {
    TopAppBar(
      title = procurementTitle,
      colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
      ),
    )
  }

  /**
   * Uses the CriticalRed constant directly rather than a color from MaterialTheme, so the tag
   * keeps its color whatever the theme.
   */
  internal val criticalLabel: @Composable () -> Unit = {
    Text(
      "CRITICAL",
      modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
      color = CriticalRed,
      fontSize = 9.sp,
      fontWeight = FontWeight.ExtraBold,
    )
  }

  /**
   * The contentDescription gives screen readers a label for this text-less icon, and the 14dp size
   * matches increaseIcon so the pair line up.
   */
  internal val decreaseIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Remove,
      contentDescription = "Decrease",
      modifier = Modifier.size(14.dp),
      tint = Color.Black,
    )
  }

  /**
   * The white tint is fixed, unlike decreaseIcon's black, so changing either means checking
   * contrast against whatever background the caller draws behind it.
   */
  internal val increaseIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Add,
      contentDescription = "Increase",
      modifier = Modifier.size(14.dp),
      tint = Color.White,
    )
  }
}
