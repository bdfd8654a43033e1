/*
 * Builds the procurement list as lazy-list content, with one bordered card for each filtered
 * inventory item that shows that item's suggested order quantity, looked up by item id. The shared
 * suggestedQuantities state is read here and also handed to each card, so a change to its map
 * recomposes the cards that read it.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem

/**
 * Implements the function type so that an instance can be passed wherever a LazyListScope builder
 * lambda is expected.
 */
class ProcurementListContent(
    private val filteredItems: List<InventoryItem>,
    private val suggestedQuantities: MutableState<Map<String, Double>>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Items with no entry in the map default to 0.0, so an item whose id is absent gets the
        // non-highlighted border.
        scope.items(filteredItems) { item ->
            val suggested = suggestedQuantities.value[item.id] ?: 0.0

            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface
                ),
                shape = RoundedCornerShape(14.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                // Highlight items that have a suggested order quantity
                border = BorderStroke(
                    width = 1.dp,
                    color = if (suggested > 0)
                        Color(0xFFA7F3D0)
                    else
                        Color(0xFFE2E8F0)
                ),
            ) {
                ProcurementCardContent(
                    isCritical = item.isCritical,
                    item = item,
                    suggested = suggested,
                    suggestedQuantities = suggestedQuantities
                )
            }
        }
    }
}
