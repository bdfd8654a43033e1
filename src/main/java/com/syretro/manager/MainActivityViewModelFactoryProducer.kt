/*
 * Supplies the activity's default view-model factory, read from the activity each time it is
 * invoked.
 */
package com.syretro.manager

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MainActivityViewModelFactoryProducer(
	private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
	override fun invoke() = activity.defaultViewModelProviderFactory
}
