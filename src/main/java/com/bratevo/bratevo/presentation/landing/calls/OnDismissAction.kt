/*
 * Wraps a callback so that invoking this object just calls onDismiss.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal class OnDismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
