package com.bratevo.bratevo.presentation.forgot_password

/**
 * A function that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * A single shared instance, so every use invokes the same empty action.
     */
    override fun invoke() {
        // No operation
    }
}
