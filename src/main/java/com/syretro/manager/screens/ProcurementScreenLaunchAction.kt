/*
 * Adapts the create-PO callback into a no-argument click action that passes no preselected item.
 */
package com.syretro.manager.screens

import com.syretro.core.data.models.InventoryItem

internal class ProcurementScreenLaunchAction(
    private val onLaunchCreatePO: (preSuppliedItem: InventoryItem?) -> Unit
) : () -> Unit {
    override fun invoke() = onLaunchCreatePO(null)
}
