package com.syretro.manager.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.ui.theme.CriticalRed
import com.syretro.core.ui.theme.GainzMatchaForest

/**
 * Manager dashboard card body showing today's purchase-order spend against the budget.
 */
@Composable
internal fun ColumnScope.ManagerDashboardSpendContent(
    todaySpend: Double,
    budgetMax: Double,
) {
    // Stacks the label row, spend figure, budget line and progress bar top to bottom, with 14dp
    // padding around all four.
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Row: label + currency icon ────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                "Today's PO Spend",
                fontSize = 11.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // A 24dp circle tinted with the spend colour at 10% alpha, so the symbol inside stands
            // out against a faint disc of the same hue.
            Surface(
                modifier = Modifier.size(24.dp),
                shape = CircleShape,
                color = GainzMatchaForest.copy(alpha = 0.10f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // The symbol uses the full-strength colour and extra-bold weight, which
                    // matches the spend figure below it.
                    Text("₹", fontSize = 13.sp, color = GainzMatchaForest, fontWeight = FontWeight.ExtraBold)
                }
            }
        }

        // Keeps a 6dp gap between the header row and the figures, matching the gap above the
        // progress bar.
        Spacer(Modifier.height(6.dp))

        // ── Spend value ────────────────────────────────────────
        Text(
            text = "₹${"%.0f".format(todaySpend)}",
            fontSize = 20.sp,
            fontWeight = FontWeight.ExtraBold,
            color = GainzMatchaForest,
        )
        // Uses the same "%.0f" pattern as the spend figure, so both amounts round to whole rupees
        // in the default locale and can be compared directly, e.g. 1234.6 shows as "1235".
        Text(
            "Budget: ₹${"%.0f".format(budgetMax)}",
            fontSize = 11.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        Spacer(Modifier.height(6.dp))

        // ── Progress bar ───────────────────────────────────────
        val progress = (todaySpend / budgetMax).toFloat().coerceIn(0f, 1f)
        // The fill is spend divided by budget, clamped to 0..1: 12000 against 10000 gives 1.2,
        // which draws as a full bar. Above 0.85 the bar turns red, so 8600 against 10000 (0.86) is
        // red and 8500 (exactly 0.85) stays green.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .clip(RoundedCornerShape(2.dp)),
            color = if (progress > 0.85f) CriticalRed else GainzMatchaForest,
            trackColor = Color(0xFFE2E8F0),
        )
    }
}
