/*
 * Lays out one procurement card: the item's name with a critical label when flagged, its category
 * and recorded stock, then a row that steps the staged order quantity down or up and prices it.
 * The card shows the suggested value it is given. Each button's handler is built from that value,
 * the item and the shared map of staged quantities, and writes the stepped amount into the map
 * under the item's id.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.ui.theme.GainzMatchaForest
import com.syretro.manager.components.DecrementOrderQuantity
import com.syretro.manager.components.IncrementOrderQuantity

/** One procurement card's body: the item, its stock, and the quantity staged for the next order. */
@Composable
internal fun ProcurementCardContent(
    isCritical: Boolean,
    item: InventoryItem,
    suggested: Double,
    suggestedQuantities: MutableState<Map<String, Double>>,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the name the width the label leaves, so the label sits at the right
            // edge.
            Text(item.name, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
            if (isCritical) ComposableSingletonsProcurementScreenKt.criticalLabel()
        }
        Text("${item.category} · Stock: ${item.currentStock} ${item.unit}", fontSize = 11.sp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Decrement takes the quantity first and Increment takes the item first; both return
            // the click handler itself, built anew with the current quantity at each composition.
            OutlinedIconButton(onClick = DecrementOrderQuantity(suggested, item, suggestedQuantities)) {
                ComposableSingletonsProcurementScreenKt.decreaseIcon()
            }
            // A Double prints with its decimal, so 30 kilograms shows as "30.0 kg".
            Text("$suggested ${item.unit}", modifier = Modifier.padding(horizontal = 8.dp))
            FilledIconButton(
                onClick = IncrementOrderQuantity(item, suggested, suggestedQuantities),
                colors = IconButtonDefaults.filledIconButtonColors(containerColor = GainzMatchaForest),
            ) {
                ComposableSingletonsProcurementScreenKt.increaseIcon()
            }
            // Line cost at the item's unit cost, to two decimals: 30.0 kg of tomatoes at 35.0
            // shows ₹1050.00.
            Text(
                "₹${"%.2f".format(suggested * item.unitCost)}",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End,
            )
        }
    }
}
