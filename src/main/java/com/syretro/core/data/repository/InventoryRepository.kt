package com.syretro.core.data.repository

import com.google.gson.reflect.TypeToken
import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.POLineItem
import com.syretro.core.data.models.PurchaseOrder
import com.syretro.core.data.models.StockAuditLog
import com.syretro.core.data.remote.BackendClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stock, orders and audits from the backend. The flows hold the last lists fetched; each change the
 * backend accepts is followed by a fetch of what it touched.
 */
@Singleton
class InventoryRepository @Inject constructor(private val backend: BackendClient) {
    private val _items = MutableStateFlow<List<InventoryItem>>(emptyList())
    val items: StateFlow<List<InventoryItem>> = _items

    private val _purchaseOrders = MutableStateFlow<List<PurchaseOrder>>(emptyList())
    val purchaseOrders: StateFlow<List<PurchaseOrder>> = _purchaseOrders

    private val _auditLogs = MutableStateFlow<List<StockAuditLog>>(emptyList())
    val auditLogs: StateFlow<List<StockAuditLog>> = _auditLogs

    suspend fun fetchInventoryItems(): Result<List<InventoryItem>> =
        backend.get<List<InventoryItem>>("items", object : TypeToken<List<InventoryItem>>() {}.type)
            .onSuccess { _items.value = it }

    suspend fun fetchPurchaseOrders(): Result<List<PurchaseOrder>> =
        backend.get<List<PurchaseOrder>>("purchase-orders", object : TypeToken<List<PurchaseOrder>>() {}.type)
            .onSuccess { _purchaseOrders.value = it }

    suspend fun createPurchaseOrder(
        vendorName: String,
        vendorPhone: String,
        items: List<POLineItem>,
        deliveryDate: String,
        notes: String,
    ): Result<PurchaseOrder> {
        val body = mapOf(
            "vendorName" to vendorName,
            "vendorPhone" to vendorPhone,
            "items" to items,
            "deliveryDate" to deliveryDate,
            "notes" to notes,
        )
        return backend.post<PurchaseOrder>("purchase-orders", body, PurchaseOrder::class.java)
            .onSuccess { fetchPurchaseOrders() }
    }

    /**
     * Receiving records the invoice number and temperature check on the order and adds its
     * quantities to stock, so both lists are fetched again.
     */
    suspend fun receiveDelivery(poId: String, invoiceNumber: String, temperatureCheck: String): Result<PurchaseOrder> =
        backend.post<PurchaseOrder>(
            "purchase-orders/$poId/receive",
            mapOf("invoiceNumber" to invoiceNumber, "temperatureCheck" to temperatureCheck),
            PurchaseOrder::class.java,
        ).onSuccess {
            fetchPurchaseOrders()
            fetchInventoryItems()
        }

    suspend fun recordStockAudit(itemId: String, physicalStock: Double, reason: String): Result<StockAuditLog> =
        backend.post<StockAuditLog>(
            "items/$itemId/audit",
            mapOf("physicalStock" to physicalStock, "reason" to reason),
            StockAuditLog::class.java,
        ).onSuccess { log ->
            _auditLogs.value = _auditLogs.value + log
            fetchInventoryItems()
        }
}
