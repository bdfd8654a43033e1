/*
 * Renders one StockItemCard per inventory item in a lazy list and forwards each card's audit and
 * reorder clicks to the caller's handlers with that item. As a function type, an instance can
 * stand in for a LazyListScope content lambda.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.syretro.core.data.models.InventoryItem
import com.syretro.manager.components.StockItemCard

internal class InventoryListContent(
    private val filteredItems: List<InventoryItem>,
    private val onAuditClick: (InventoryItem) -> Unit,
    private val onReorderClick: (InventoryItem) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Cards follow the order of filteredItems, and an empty list emits no cards.
     */
    override fun invoke(scope: LazyListScope) {
        // This callback is the 'content' lambda inside LazyColumn {}
        scope.items(filteredItems) { item ->
            StockItemCard(
                item = item,
                onAuditClick = { onAuditClick(item) },
                onReorderClick = { onReorderClick(item) }
            )
        }
    }
}
