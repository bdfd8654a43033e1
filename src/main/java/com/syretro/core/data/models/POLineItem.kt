package com.syretro.core.data.models

data class POLineItem(
    val itemId: String,
    val name: String,
    val quantity: Double,
    val unit: String,
    val unitCost: Double,
) {
    val totalCost: Double get() = quantity * unitCost
}
