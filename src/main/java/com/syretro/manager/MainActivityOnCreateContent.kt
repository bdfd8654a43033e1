/*
 * Builds the activity's screen from the view model's state flows. With a null or blank auth token
 * it shows the login screen; otherwise it shows a scaffold with a bottom bar and tab content. The
 * remembered tab index, dialog flags and selected items are passed as mutable holders to the
 * scaffold content. Each dialog is drawn after the scaffold whenever its flag is true. Each
 * dialog's confirm path calls the view model, clears its flag to close the dialog and shows a
 * toast.
 */
package com.syretro.manager

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.syretro.core.data.models.InventoryItem
import com.syretro.core.ui.components.LoginScreen
import com.syretro.manager.components.CreatePODialog
import com.syretro.manager.components.ReceiveDeliveryDialog
import com.syretro.manager.components.StockAuditDialog

internal class MainActivityOnCreateContent(
	private val activity: MainActivity,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
			val authToken by activity.viewModel.authToken.collectAsState()
			val isLoading by activity.viewModel.isLoading.collectAsState()
			val loginError by activity.viewModel.loginError.collectAsState()
			// A whitespace-only token counts as logged out, the same as null, so a token of " "
			// still shows the login screen.
			val needsLogin = authToken.isNullOrBlank()

			// These values survive recompositions only. Tab 0 is the starting tab, and every
			// dialog starts closed with no item chosen.
			val selectedTab = remember { mutableIntStateOf(0) }
			val showCreatePODialog = remember { mutableStateOf(false) }
			val createPoItem = remember { mutableStateOf<InventoryItem?>(null) }
			val showAuditDialog = remember { mutableStateOf(false) }
			val auditItem = remember { mutableStateOf<InventoryItem?>(null) }
			val showReceiveDeliveryDialog = remember { mutableStateOf(false) }

			// Observe data states from ViewModel
			val inventoryItemsState = activity.viewModel.inventoryItems.collectAsState()
			// The State holders are kept alongside the delegated values so that the scaffold
			// content receives holders and reads their current values itself.
			val purchaseOrdersState = activity.viewModel.purchaseOrders.collectAsState()
			val inventoryItems by inventoryItemsState
			val purchaseOrders by purchaseOrdersState
			val context = LocalContext.current

			// The dialogs sit inside the logged-in branch, so losing the token removes any open
			// dialog from the screen, though its flag keeps its value.
			if (needsLogin) {
				LoginScreen(
					isLoading = isLoading,
					errorMessage = loginError,
					onLogin = LoginAction(activity),
				)
			} else {
				Scaffold(
					bottomBar = {
						ScaffoldBottomBar(
							selectedTab = selectedTab,
							inventoryItems = inventoryItems,
						)
					},
					content = { paddingValues ->
						ScaffoldContent(
							selectedTab = selectedTab,
							items = inventoryItemsState,
							purchaseOrders = purchaseOrdersState,
							selectedItemForPO = createPoItem,
							showCreatePODialog = showCreatePODialog,
							selectedItemForAudit = auditItem,
							showAuditDialog = showAuditDialog,
							showReceiveDeliveryDialog = showReceiveDeliveryDialog,
							activity = activity,
						)(paddingValues)
					},
				)

				// Displays modal dialogues when state variables are true
				if (showCreatePODialog.value) {
					CreatePODialog(
						allItems = inventoryItems,
						preSelectedItem = createPoItem.value,
						onDismiss = remember { DismissCreatePODialog(showCreatePODialog) },
						onConfirmPO = PurchaseOrderSubmitter(activity, context, showCreatePODialog),
					)
				}

				// If the flag is set while no audit item is chosen, nothing is shown and the flag
				// stays true.
				if (showAuditDialog.value) {
					auditItem.value?.let { item ->
						StockAuditDialog(
							item = item,
							onDismiss = remember { DismissAuditDialog(showAuditDialog) },
							onConfirm = { countedQty, remarks ->
								activity.viewModel.recordStockAudit(item.id, countedQty, remarks)
								showAuditDialog.value = false
								Toast.makeText(context, "Stock Audit recorded for ${item.name}", Toast.LENGTH_SHORT).show()
							},
						)
					}
				}

				if (showReceiveDeliveryDialog.value) {
					// Only orders whose status equals "Dispatched" exactly, case included, are
					// offered. The list is recomputed on each recomposition while the dialog is
					// open.
					val dispatchedOrders = purchaseOrders.filter { it.status == "Dispatched" }
					ReceiveDeliveryDialog(
						dispatchedOrders = dispatchedOrders,
						onDismiss = { showReceiveDeliveryDialog.value = false },
						onConfirmReceipt = { poId, invoiceNumber, temperatureCheck ->
							activity.viewModel.receiveDelivery(poId, invoiceNumber, temperatureCheck)
							showReceiveDeliveryDialog.value = false
							Toast.makeText(context, "GRN Inward stock confirmed for $poId!", Toast.LENGTH_LONG).show()
						},
					)
				}
			}
		}
	}
}
