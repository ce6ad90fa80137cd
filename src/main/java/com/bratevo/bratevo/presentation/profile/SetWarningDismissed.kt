/*
 * Sets the shared dismissed-warning state to true, and calling it again changes nothing.
 */
package com.bratevo.bratevo.presentation.profile

import androidx.compose.runtime.MutableState

class SetWarningDismissed(private val userDismissedWarning: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        userDismissedWarning.value = true
    }
}
