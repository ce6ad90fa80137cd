/*
 * Holds two keypad callbacks, a lambda and an object, that do nothing when invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal val callsKeypadNoOpOne = {}

internal object `CallsKeypadNoOp-1` : () -> Unit {
  override fun invoke() {}
}
