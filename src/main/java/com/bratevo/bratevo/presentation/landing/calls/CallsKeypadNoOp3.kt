/*
 * Holds two keypad callbacks, a lambda and an object, that do nothing when invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal val callsKeypadNoOpThree = {}

internal object `CallsKeypadNoOp-3` : () -> Unit {
  override fun invoke() {}
}
