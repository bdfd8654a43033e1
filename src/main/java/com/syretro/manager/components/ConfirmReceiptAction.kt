package com.syretro.manager.components

import androidx.compose.runtime.MutableState
import com.syretro.core.data.models.PurchaseOrder

/**
 * Binds one order so a no-argument handler can report its poId with the invoice number and
 * temperature check entered for it.
 */
internal class ConfirmReceiptAction(
    private val onConfirmReceipt: (String, String, String) -> Unit,
    private val po: PurchaseOrder,
    private val invoiceNumber: MutableState<String>,
    private val temperatureCheck: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onConfirmReceipt(po.poId, invoiceNumber.value, temperatureCheck.value)
    }
}
