/*
 * Supplies the activity's own view-model store, read from the activity on each invocation.
 */
package com.syretro.manager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityViewModelStoreProducer(
	private val activity: ComponentActivity,
) : () -> ViewModelStore {
	override fun invoke() = activity.viewModelStore
}
