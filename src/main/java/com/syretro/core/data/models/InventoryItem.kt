package com.syretro.core.data.models

/**
 * One stock line of the store. Stock levels are in [unit]; the derived values below are worked out
 * from them and are not sent over the wire.
 */
data class InventoryItem(
    val id: String,
    val name: String,
    val category: String,
    val unit: String,
    val currentStock: Double,
    val reorderLevel: Double,
    val maxStockLevel: Double,
    val unitCost: Double,
    val supplierName: String?,
    val supplierPhone: String?,
) {
    /** At or below its reorder level. */
    val isCritical: Boolean get() = currentStock <= reorderLevel

    /** What brings a critical item back up to its maximum level; nothing for an item that is not critical. */
    val reorderRecommendedQuantity: Double
        get() = if (isCritical) (maxStockLevel - currentStock).coerceAtLeast(0.0) else 0.0

    val totalValuation: Double get() = currentStock * unitCost

    /** The stock as a share of the maximum level, within 0..1. */
    val stockFraction: Float
        get() = if (maxStockLevel > 0) (currentStock / maxStockLevel).toFloat().coerceIn(0f, 1f) else 0f
}
