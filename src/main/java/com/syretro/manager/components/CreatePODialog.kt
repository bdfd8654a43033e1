/*
 * Shows a full-screen dialog for building a purchase order from inventory items and hands the
 * chosen vendor, phone, line items, delivery slot and notes to the caller when sent. Vendor, phone
 * and per-item quantities live in remembered state, and the quantity map is seeded once on first
 * composition from the pre-selected item and the starting vendor. Line items and the total are
 * derived from that state and recomputed when the quantity map or vendor changes. Cancel and the
 * dismiss request go to onDismiss, while sending only calls onConfirmPO.
 */
package com.syretro.manager.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.data.models.POLineItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePODialog(
    allItems: List<InventoryItem>,
    preSelectedItem: InventoryItem? = null,
    onDismiss: () -> Unit,
    onConfirmPO: (vendorName: String, vendorPhone: String, lineItems: List<POLineItem>, slot: String, notes: String) -> Unit
) {
    // The vendor starts as the pre-selected item's supplier, or the first hard-coded name when
    // none is given, so the seeding below depends on this value.
    val selectedVendor = remember {
        mutableStateOf(preSelectedItem?.supplierName ?: "Nandini Fresh Dairy")
    }
    // The phone is kept in separate state so the vendor chips can update it together with the
    // vendor.
    val vendorPhone = remember {
        mutableStateOf(preSelectedItem?.supplierPhone ?: "+91 90000 00001")
    }

    // Built again on every recomposition, since it is not wrapped in remember; it maps each vendor
    // name to its phone for the chip row.
    val vendorMap = mapOf(
        "Nandini Fresh Dairy" to "+91 90000 00001",
        "Suguna Farms Wholesale" to "+91 90000 00002",
        "Greenfield Agro Hub" to "+91 90000 00003",
        "Amul Pro Distributorship" to "+91 90000 00004",
        "Metro Cash & Carry" to "+91 90000 00005"
    )

    // Editable purchase quantities map: ItemId -> Qty
    val orderQuantities = remember {
        // Seeded only once, because remember has no keys, so later changes to allItems or the
        // vendor do not re-seed quantities.
        mutableStateOf(
            allItems.associate { item ->
                val initial = if (item.id == preSelectedItem?.id) {
                    // For example, a pre-selected item recommending 0 starts at 10.0, while one
                    // recommending 12 starts at 12.0.
                    if (item.reorderRecommendedQuantity > 0) item.reorderRecommendedQuantity else 10.0
                } else {
                    // Pre-populate other items from the same vendor if they are critical, otherwise 0
                    if (item.supplierName == selectedVendor.value && item.isCritical) {
                        // Only critical items from the starting vendor get a floor of 5.0, so a
                        // recommendation of 2 becomes 5.0 and 8 stays 8.0; other items start at
                        // 0.0.
                        item.reorderRecommendedQuantity.coerceAtLeast(5.0)
                    } else 0.0
                }
                item.id to initial
            }
        )
    }

    // Both strings are default values that the caller receives unchanged unless they are edited.
    var selectedDeliverySlot by remember { mutableStateOf("Tomorrow, 06:30 AM") }
    var notes by remember { mutableStateOf("Fresh morning delivery before kitchen prep start") }

    // Compile line items with positive quantities
    val activeLineItems = remember(orderQuantities.value, selectedVendor.value, allItems) {
        // Items with a missing, zero or negative quantity are left out, so the sent order holds
        // only positive quantities.
        allItems.filter { (orderQuantities.value[it.id] ?: 0.0) > 0.0 }.map { item ->
            val qty = orderQuantities.value[item.id] ?: 0.0
            POLineItem(
                itemId = item.id,
                name = item.name,
                quantity = qty,
                unit = item.unit,
                unitCost = item.unitCost
            )
        }
    }

    // Summed from each line item's totalCost, so an empty order gives 0.0.
    val totalCost = remember(activeLineItems) { activeLineItems.sumOf { it.totalCost } }

    // Platform default width is turned off so the card's 95 percent width and 90 percent height
    // take effect.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .fillMaxHeight(0.9f)
                .padding(8.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp)
            ) {
                Text(
                    text = "Create Purchase Order",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))

                Text(text = "Vendor", fontWeight = FontWeight.SemiBold)
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = VendorChipsRow(vendorMap, selectedVendor, vendorPhone)
                )
                Text(text = "Phone: ${vendorPhone.value}")
                Spacer(modifier = Modifier.height(12.dp))

                // The weight gives the list all height left over, which keeps the slot field,
                // total and buttons on screen however many items there are.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(allItems) { item ->
                        val qty = orderQuantities.value[item.id] ?: 0.0
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = item.name, modifier = Modifier.weight(1f))
                            // Both buttons take the current quantity and the shared map state, so
                            // the row shows the new value on recomposition.
                            TextButton(onClick = DecrementOrderQuantity(qty, item, orderQuantities)) { Text("-") }
                            Text(text = "$qty ${item.unit}")
                            TextButton(onClick = IncrementOrderQuantity(item, qty, orderQuantities)) { Text("+") }
                        }
                    }
                }

                OutlinedTextField(
                    value = selectedDeliverySlot,
                    onValueChange = { selectedDeliverySlot = it },
                    label = { Text("Delivery slot") },
                    modifier = Modifier.fillMaxWidth()
                )
                Text(text = notes)
                Spacer(modifier = Modifier.height(8.dp))

                // For example, a total of 1234.5 shows as Total: 1234.50, with the decimal sign
                // following the default locale.
                Text(
                    text = "Total: %.2f".format(totalCost),
                    fontWeight = FontWeight.Bold
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    TextButton(onClick = onDismiss) { Text("Cancel") }
                    // The values passed are read at click time, and the dialog does not call
                    // onDismiss itself, so closing it after sending is left to the caller.
                    Button(onClick = {
                        onConfirmPO(selectedVendor.value, vendorPhone.value, activeLineItems, selectedDeliverySlot, notes)
                    }) { Text("Send PO") }
                }
            }
        }
    }
}
