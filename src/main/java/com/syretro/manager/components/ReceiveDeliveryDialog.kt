/*
 * Shows a modal dialog for receiving one of a list of dispatched purchase orders.
 * ReceiveDeliveryDialog owns three remembered state holders (selected PO id, invoice number,
 * temperature text) and hands them to the content composable, where the chips and text fields
 * write them. The selected order is looked up from the id on every recomposition, and the confirm
 * button is enabled only while that lookup finds an order. Cancel and dismissing the dialog both
 * call onDismiss.
 */
package com.syretro.manager.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.syretro.core.data.models.PurchaseOrder

@Composable
fun ReceiveDeliveryDialog(
    dispatchedOrders: List<PurchaseOrder>,
    onDismiss: () -> Unit,
    onConfirmReceipt: (poId: String, invoiceNumber: String, temperatureCheck: String) -> Unit
) {
    // Defaults to the first order's id, or the empty string when the list is empty; remember keeps
    // this first value even if dispatchedOrders later changes.
    val selectedPOId = remember { mutableStateOf(dispatchedOrders.firstOrNull()?.poId ?: "") }
    val invoiceNumber = remember { mutableStateOf("") }
    val temperatureCheck = remember { mutableStateOf("") }

    // Null when no order matches, as with an empty list or an id that is missing from a newer
    // list.
    val selectedPO = dispatchedOrders.find { it.poId == selectedPOId.value }

    // usePlatformDefaultWidth = false lets the card's fractional width below size the dialog
    // instead of the platform's default width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.85f)
                .padding(8.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            ReceiveDeliveryDialogContent(
                dispatchedOrders = dispatchedOrders,
                selectedPO = selectedPO,
                onDismiss = onDismiss,
                selectedPOId = selectedPOId,
                invoiceNumber = invoiceNumber,
                temperatureCheck = temperatureCheck,
                onConfirmReceipt = onConfirmReceipt
            )
        }
    }
}

@Composable
private fun ReceiveDeliveryDialogContent(
    dispatchedOrders: List<PurchaseOrder>,
    selectedPO: PurchaseOrder?,
    onDismiss: () -> Unit,
    selectedPOId: MutableState<String>,
    invoiceNumber: MutableState<String>,
    temperatureCheck: MutableState<String>,
    onConfirmReceipt: (poId: String, invoiceNumber: String, temperatureCheck: String) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Clicking a chip writes selectedPOId, which recomposes the dialog and recomputes
        // selectedPO.
        LazyRow(content = DeliveryOrderChips(dispatchedOrders, selectedPOId))
        OutlinedTextField(
            value = invoiceNumber.value,
            onValueChange = { invoiceNumber.value = it },
            label = { Text("Invoice Number") }
        )
        // Unlike the invoice field's inline lambda, edits here go through a
        // TemperatureCheckUpdater built on the same temperatureCheck state.
        OutlinedTextField(
            value = temperatureCheck.value,
            onValueChange = TemperatureCheckUpdater(temperatureCheck),
            label = { Text("Temperature Check") }
        )
        // With no selected order the click handler is an empty lambda, and the button is also
        // disabled.
        Row {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // Confirmation needs one of the dispatched orders to be selected
            Button(
                onClick = selectedPO?.let { ConfirmReceiptAction(onConfirmReceipt, it, invoiceNumber, temperatureCheck) } ?: {},
                enabled = selectedPO != null
            ) { Text("Confirm Receipt") }
        }
    }
}
