/*
 * Holds two keypad callbacks, a lambda and an object, that do nothing when invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

internal val callsKeypadNoOpFive = {}

internal object `CallsKeypadNoOp-5` : () -> Unit {
  override fun invoke() {}
}
