package com.bratevo.bratevo.presentation.landing.calls

/**
 * No-op handler: the phone text is never read or changed.
 */
internal object `CallsKeypadNoOp-5` : () -> Unit {
  override fun invoke() {}
}
