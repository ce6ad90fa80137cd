/*
 * Appends the digit 6 to the shared phone text each time it is invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

internal class `CallsKeypadDigit-6`(
  private val phoneText: MutableState<String>,
) : () -> Unit {
  override fun invoke() {
    phoneText.value += "6"
  }
}
