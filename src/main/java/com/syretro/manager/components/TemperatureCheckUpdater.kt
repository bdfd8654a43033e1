/*
 * Wraps a string state as a one-argument callback that stores each value passed to it.
 */
package com.syretro.manager.components

import androidx.compose.runtime.MutableState

internal class TemperatureCheckUpdater(
    private val temperatureCheck: MutableState<String>
) : (String) -> Unit {
    override fun invoke(v: String) {
        temperatureCheck.value = v
    }
}
