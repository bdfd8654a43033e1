package com.syretro.manager.components

import com.syretro.core.data.models.PurchaseOrder

/**
 * Binds one order so a no-argument handler can report its poId.
 */
internal class ConfirmReceiptAction(
    private val onConfirmReceipt: (String) -> Unit,
    private val po: PurchaseOrder
) : () -> Unit {
    override fun invoke() {
        onConfirmReceipt(po.poId)
    }
}
