/*
 * Supplies view-model creation extras: the given producer's result when one is passed, otherwise
 * the activity's default extras.
 */
package com.syretro.manager

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class MainActivityViewModelExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val activity: ComponentActivity,
) : () -> CreationExtras {
	override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
