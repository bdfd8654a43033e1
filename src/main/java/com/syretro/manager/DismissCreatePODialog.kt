/*
 * Closes the purchase order dialog by clearing its shared visibility flag when invoked.
 */
package com.syretro.manager

import androidx.compose.runtime.MutableState

class DismissCreatePODialog(private val showCreatePODialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showCreatePODialog.value = false
    }
}
