/*
 * Lowers one item's order quantity by a unit-dependent step and publishes a fresh map into shared
 * Compose state.
 */
package com.syretro.manager.components

import androidx.compose.runtime.MutableState

import com.syretro.core.data.models.InventoryItem

class DecrementOrderQuantity(
    private val qty: Double,
    private val item: InventoryItem,
    private val orderQuantities: MutableState<Map<String, Double>>
) : () -> Unit {
    override fun invoke() {
        // Zero, negative and NaN quantities all fail this test, so the map is left unchanged.
        if (!(qty > 0)) {
            return
        } 
        val decrement = if (item.unit == "pcs") {
            10.0
        } else {
            5.0
        }
        val updated = orderQuantities.value.toMutableMap()
        // Clamped at zero: for example, 3 pcs minus 10 gives -7, which is stored as 0.
        updated[item.id] = (qty - decrement).coerceAtLeast(0.0)
        orderQuantities.value = updated
    }
}
