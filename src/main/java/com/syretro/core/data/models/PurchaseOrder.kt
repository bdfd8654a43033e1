package com.syretro.core.data.models

/**
 * An order to a vendor. The backend creates it "Dispatched" and marks it "Received" on delivery,
 * with the delivery's invoice number and temperature check.
 */
data class PurchaseOrder(
    val poId: String,
    val vendorName: String,
    val vendorPhone: String,
    val items: List<POLineItem>,
    val status: String,
    val createdTimestamp: String,
    val deliveryDate: String,
    val notes: String,
    val invoiceNumber: String? = null,
    val temperatureCheck: String? = null,
) {
    val totalEstimatedCost: Double get() = items.sumOf { it.totalCost }
}
