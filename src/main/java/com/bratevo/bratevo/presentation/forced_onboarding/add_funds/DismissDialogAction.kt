/*
 * No-argument callback that hides a dialog by passing false to the supplied setter.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

class DismissDialogAction(private val setShowDialog: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        setShowDialog(false)
    }
}
