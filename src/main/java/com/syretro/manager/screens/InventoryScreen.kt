package com.syretro.manager.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem

/** The Stock & Audit tab: every item's card, with its stock take and reorder actions. */
@Composable
fun InventoryScreen(
    items: List<InventoryItem>,
    onStockCheck: (InventoryItem) -> Unit,
    onCreatePO: (InventoryItem) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text("Stock & Audit", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = InventoryListContent(items, onStockCheck, onCreatePO)
        )
    }
}
