/*
 * Supplies the item content of a LazyRow as a function object over LazyListScope, emitting one
 * FilterChip per order; every chip reads and writes the shared selectedPOId state, so the chip
 * whose poId equals it shows as selected.
 */
package com.syretro.manager.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.syretro.core.data.models.PurchaseOrder
import com.syretro.core.ui.theme.GainzMatchaForest

// One selectable chip per dispatched order; clicking a chip selects its PO id
internal class DeliveryOrderChips(
    private val dispatchedOrders: List<PurchaseOrder>,
    private val selectedPOId: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // Items are addressed by index with no key; an empty list emits no chips.
        lazyListScope.items(
            count = dispatchedOrders.size
        ) { idx ->
            val po = dispatchedOrders[idx]
            // If the state holds an id not in the list, such as the empty string, no chip is
            // selected; poId PO-7 with vendorName X gives the label "PO-7 • X".
            FilterChip(
                selected = po.poId == selectedPOId.value,
                onClick = { selectedPOId.value = po.poId },
                label = { Text("${po.poId} • ${po.vendorName}", fontSize = 11.sp, fontWeight = FontWeight.SemiBold) },
                shape = RoundedCornerShape(8.dp),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = GainzMatchaForest,
                    selectedLabelColor = Color.White
                )
            )
        }
    }
}
