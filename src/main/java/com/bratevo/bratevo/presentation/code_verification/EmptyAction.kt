/*
 * A no-op callback, usable wherever a () -> Unit action is required.
 */
package com.bratevo.bratevo.presentation.code_verification

private object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
