package com.syretro.core.data.models

/** One stock take: the stock on record before it, the counted stock that replaced it, and why. */
data class StockAuditLog(
    val itemId: String,
    val itemName: String,
    val previousStock: Double,
    val physicalStock: Double,
    val reason: String,
    val timestamp: String,
)
