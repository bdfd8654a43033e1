/*
 * Closes the audit dialog by clearing its shared visibility flag when invoked.
 */
package com.syretro.manager

import androidx.compose.runtime.MutableState

class DismissAuditDialog(private val showAuditDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAuditDialog.value = false
    }
}
