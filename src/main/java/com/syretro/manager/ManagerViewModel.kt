/*
 * Exposes the manager screen's state as StateFlows. Repository flows for the auth token, inventory
 * items, purchase orders and audit logs become StateFlows in viewModelScope, while error,
 * login-error and loading flags live in private mutable flows. Creating the ViewModel fetches data
 * at once and starts a loop that refreshes it silently every five seconds. Each action launches a
 * coroutine that raises the loading flag, calls the repository, stores the failure message if the
 * Result failed, and then lowers the flag.
 */
package com.syretro.manager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.POLineItem
import com.syretro.core.data.models.PurchaseOrder
import com.syretro.core.data.models.StockAuditLog
import com.syretro.core.data.repository.AuthRepository
import com.syretro.core.data.repository.InventoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ManagerViewModel @Inject constructor(
    private val inventoryRepository: InventoryRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps upstream collection alive for five seconds after the last
     * collector leaves, so a short gap does not restart it; readers see null until the repository
     * emits.
     */
    val authToken: StateFlow<String?> = authRepository.authToken
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val inventoryItems: StateFlow<List<InventoryItem>> = inventoryRepository.items
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val purchaseOrders: StateFlow<List<PurchaseOrder>> = inventoryRepository.purchaseOrders
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val auditLogs: StateFlow<List<StockAuditLog>> = inventoryRepository.auditLogs
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Holds the latest action failure until clearError resets it; a newer failure overwrites an
     * older one.
     */
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage

    private val _loginError = MutableStateFlow<String?>(null)
    val loginError: StateFlow<String?> = _loginError

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * The first refresh runs immediately, because the polling loop waits five seconds before its
     * first fetch.
     */
    init {
        refreshData()
        startPolling()
    }

    private fun startPolling() {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled; delay is where that cancellation takes
            // effect.
            while (true) {
                delay(5000)
                // silent = true leaves isLoading untouched, so the periodic refresh does not
                // toggle the loading flag every five seconds.
                refreshData(silent = true)
            }
        }
    }

    fun login(usernameOrEmail: String, password: String) {
        viewModelScope.launch {
            _isLoading.value = true
            _loginError.value = null
            val result = authRepository.login(usernameOrEmail, password)
            if (result.isFailure) {
                _loginError.value = result.exceptionOrNull()?.message ?: "Login failed"
            } else {
                // refreshData launches its own coroutine, so login lowers isLoading without
                // waiting for that fetch to finish.
                refreshData()
            }
            _isLoading.value = false
        }
    }

    fun logout() {
        viewModelScope.launch {
            authRepository.logout()
        }
    }

    fun refreshData(silent: Boolean = false) {
        // Both fetches run one after the other in one coroutine, and results reach the lists only
        // through the repository flows. Manual and polled calls each launch separately, so they
        // can overlap.
        viewModelScope.launch {
            if (!silent) _isLoading.value = true
            inventoryRepository.fetchInventoryItems()
            inventoryRepository.fetchPurchaseOrders()
            if (!silent) _isLoading.value = false
        }
    }

    fun createPurchaseOrder(
        vendorName: String,
        vendorPhone: String,
        items: List<POLineItem>,
        deliveryDate: String,
        notes: String
    ) {
        viewModelScope.launch {
            _isLoading.value = true
            // A new order reaches purchaseOrders only through the repository flow, for example
            // after the next poll fetches purchase orders again.
            val result = inventoryRepository.createPurchaseOrder(vendorName, vendorPhone, items, deliveryDate, notes)
            if (result.isFailure) {
                _errorMessage.value = result.exceptionOrNull()?.message ?: "Failed to create purchase order"
            }
            _isLoading.value = false
        }
    }

    fun receiveDelivery(poId: String, invoiceNumber: String, temperatureCheck: String) {
        viewModelScope.launch {
            _isLoading.value = true
            val result = inventoryRepository.receiveDelivery(poId, invoiceNumber, temperatureCheck)
            if (result.isFailure) {
                _errorMessage.value = result.exceptionOrNull()?.message ?: "Failed to receive delivery"
            }
            _isLoading.value = false
        }
    }

    fun recordStockAudit(itemId: String, physicalStock: Double, reason: String, managerName: String = "Manager") {
        viewModelScope.launch {
            _isLoading.value = true
            val result = inventoryRepository.recordStockAudit(itemId, physicalStock, reason)
            if (result.isFailure) {
                _errorMessage.value = result.exceptionOrNull()?.message ?: "Failed to record stock audit"
            }
            _isLoading.value = false
        }
    }

    fun clearError() {
        // Lowers only the action error; loginError is reset on the next login attempt instead.
        _errorMessage.value = null
    }
}
