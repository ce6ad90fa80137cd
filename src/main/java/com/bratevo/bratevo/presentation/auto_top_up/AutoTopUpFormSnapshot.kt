/*
 * Captures the editable form values, so the loaded baseline and the current edits compare by
 * value.
 */
package com.bratevo.bratevo.presentation.auto_top_up

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class AutoTopUpFormSnapshot(
    val isEnabled: Boolean,
    val selectedAmount: Dollar,
    val paymentMethodId: String
)
