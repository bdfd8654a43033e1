/*
 * Raises one item's order quantity by 10 for "pcs" and 5 otherwise, swapping in a new map so
 * Compose observes the change.
 */
package com.syretro.manager.components

import androidx.compose.runtime.MutableState

import com.syretro.core.data.models.InventoryItem

class IncrementOrderQuantity(
    private val item: InventoryItem,
    private val qty: Double,
    private val orderQuantities: MutableState<Map<String, Double>>
) : () -> Unit {
    override fun invoke() {
        val increment = if (item.unit == "pcs") { 10.0 } else { 5.0 }
        val updated = orderQuantities.value.toMutableMap()
        updated[item.id] = qty + increment
        orderQuantities.value = updated
    }
}
