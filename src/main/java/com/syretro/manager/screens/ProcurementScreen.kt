/*
 * Shows a procurement screen where inventory items are filtered by category tabs and staged with
 * reorder quantities. A bottom bar shows the estimated cost and a button that starts
 * purchase-order creation. A remembered map from item id to quantity is seeded from each item's
 * recommended reorder quantity, and that map goes with the filtered list to
 * ProcurementListContent. The total and the order count are recomputed from the map on each
 * recomposition. The button's click is ProcurementScreenLaunchAction, which calls the caller's
 * callback with no preselected item.
 */
package com.syretro.manager.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syretro.core.data.models.InventoryItem
import com.syretro.core.ui.theme.GainzMatchaForest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProcurementScreen(
    items: List<InventoryItem>,
    onLaunchCreatePO: (preSuppliedItem: InventoryItem?) -> Unit
) {
    // Holds the selected tab label; it starts as the first entry of categories, which matches
    // every item.
    var selectedCategory by remember { mutableStateOf("All Categories") }
    val categories =
        listOf(
            "All Categories",
            "Dairy & Cheese",
            "Poultry & Meat",
            "Farm Produce",
            "Spices & Herbs",
            "Grains & Dry",
            "Packaging & Disposables"
        )

    // Track custom reorder quantities for staged items
    val suggestedQuantities = remember(items) {
        // Non-positive recommendations are seeded as 0.0 so they count as not staged; with
        // duplicate ids the later item wins. The state is keyed on items, so a new list discards
        // any edited quantities.
        mutableStateOf(items.associate { it.id to (if (it.reorderRecommendedQuantity > 0) it.reorderRecommendedQuantity else 0.0) })
    }

    val filteredItems = items.filter {
        // Matching ignores case, so an item whose category is "dairy & cheese" still shows under
        // the "Dairy & Cheese" tab.
        selectedCategory == "All Categories" || it.category.equals(selectedCategory, ignoreCase = true)
    }

    // Sums over every item, not just the filtered ones, so switching tabs leaves the total
    // unchanged; for example, quantity 4 at unit cost 2.5 adds 10.0.
    val totalEstimatedProcurementCost = items.sumOf {
        val multiplier = suggestedQuantities.value[it.id] ?: 0.0
        multiplier * it.unitCost
    }

    // Counts ids whose quantity is above zero, across all categories.
    val activeItemsToOrderCount = suggestedQuantities.value.values.count { it > 0.0 }

    Scaffold(
        topBar = ComposableSingletonsProcurementScreenKt.procurementTopBar,
        bottomBar = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface,
                shadowElevation = 8.dp
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Formatted to two decimals with the default locale, so 10.0 shows as 10.00
                    // where the locale uses a dot separator.
                    Text("%.2f".format(totalEstimatedProcurementCost))
                    Button(onClick = ProcurementScreenLaunchAction(onLaunchCreatePO)) {
                        ProcurementScreenButtonLabel(activeItemsToOrderCount).Content()
                    }
                }
            }
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Scrollable category tabs
            ScrollableTabRow(
                selectedTabIndex = categories.indexOf(selectedCategory).coerceAtLeast(0),
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = GainzMatchaForest,
                edgePadding = 16.dp
            ) {
                // Tab order follows categories, which keeps it in line with the selectedTabIndex
                // lookup; that lookup falls back to 0 if the label is not found.
                categories.forEach { category ->
                    Tab(
                        selected = selectedCategory == category,
                        onClick = { selectedCategory = category },
                        text = { Text(category) }
                    )
                }
            }

            // Gets only the filtered items but the whole quantity state, so any change written to
            // that state updates the total and the count on the next recomposition.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = ProcurementListContent(filteredItems, suggestedQuantities)
            )
        }
    }
}
