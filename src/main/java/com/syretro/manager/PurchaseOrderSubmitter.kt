/*
 * Submits a new purchase order through the activity's view model, then hides the creation dialog
 * and shows a long toast naming the vendor.
 */
package com.syretro.manager

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.syretro.core.data.models.POLineItem

class PurchaseOrderSubmitter(
    private val activity: MainActivity,
    private val context: Context,
    private val showCreatePODialog: MutableState<Boolean>
) : (String, String, List<POLineItem>, String, String) -> Unit {
    override operator fun invoke(vName: String, vPhone: String, poItems: List<POLineItem>, delivDate: String, notes: String) {
        activity.viewModel.createPurchaseOrder(vName, vPhone, poItems, delivDate, notes)
        // The dialog is hidden only after the create call returns, so the form stays up if that
        // call throws.
        showCreatePODialog.value = false
        Toast.makeText(context, "PO Dispatched to $vName!", Toast.LENGTH_LONG).show()
    }
}
