/*
 * Emits a row of chips into a lazy list from a map of vendor name to phone, sharing two state
 * holders with the caller: the chosen vendor name and its phone. Selection is recomputed on each
 * composition by comparing names, so only writes to that state change which chip is highlighted.
 */
package com.syretro.manager.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syretro.core.ui.theme.GainzMatchaForest

/** Lays out one selectable chip per vendor; picking a chip also fills in that vendor's phone. */
internal class VendorChipsRow(
    private val vendorMap: Map<String, String>,
    private val selectedVendor: MutableState<String>,
    private val vendorPhone: MutableState<String>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(lazyRow: LazyListScope) {
        // Chips appear in the map's key iteration order.
        val vendors = vendorMap.keys.toList()
        // Names come from map keys, so no two chips share a name and at most one chip matches the
        // selection.
        lazyRow.items(vendors) { vendorName ->
            FilterChip(
                selected = selectedVendor.value == vendorName,
                onClick = {
                    selectedVendor.value = vendorName
                    vendorPhone.value = vendorMap[vendorName] ?: ""
                },
                label = { Text(vendorName) },
                shape = RoundedCornerShape(8.dp),
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = GainzMatchaForest,
                    selectedLabelColor = Color.White
                )
            )
        }
    }
}
