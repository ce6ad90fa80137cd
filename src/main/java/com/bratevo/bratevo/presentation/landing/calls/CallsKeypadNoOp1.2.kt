package com.bratevo.bratevo.presentation.landing.calls

/**
 * Empty handler: invoking it changes no keypad state at all.
 */
internal object `CallsKeypadNoOp-1` : () -> Unit {
  override fun invoke() {}
}
