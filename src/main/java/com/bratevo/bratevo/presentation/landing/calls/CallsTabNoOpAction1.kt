/*
 * Supplies an empty callback wherever a () -> Unit handler is required.
 */
package com.bratevo.bratevo.presentation.landing.calls

// Does nothing
internal object CallsTabNoOpAction1 : () -> Unit {
    override operator fun invoke() {
    }
}
