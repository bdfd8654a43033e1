package com.syretro.manager.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.ui.theme.GainzMatchaForest

/** A stock take of one item: the counted quantity replaces the recorded stock. */
@Composable
fun StockAuditDialog(
    item: InventoryItem,
    onDismiss: () -> Unit,
    onConfirm: (countedQty: Double, remarks: String) -> Unit
) {
    var countedText by remember { mutableStateOf("") }
    var remarks by remember { mutableStateOf("") }
    // Empty or not a number: there is nothing to commit.
    val countedQty = countedText.trim().toDoubleOrNull()

    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(24.dp)) {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("Stock Audit: ${item.name}", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text("Recorded stock: ${item.currentStock} ${item.unit}")
                OutlinedTextField(
                    value = countedText,
                    onValueChange = { countedText = it },
                    label = { Text("Counted quantity (${item.unit})") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                OutlinedTextField(
                    value = remarks,
                    onValueChange = { remarks = it },
                    label = { Text("Remarks") },
                    modifier = Modifier.fillMaxWidth()
                )
                Button(
                    onClick = { countedQty?.let { onConfirm(it, remarks) } },
                    enabled = countedQty != null,
                    colors = ButtonDefaults.buttonColors(containerColor = GainzMatchaForest),
                    modifier = Modifier.fillMaxWidth(),
                    content = ComposableSingletonsStockAuditDialogKt.commitAuditButtonContent
                )
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    }
}
