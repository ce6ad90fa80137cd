/*
 * Holds the chosen auto top-up settings plus an optional error resource id and provider decline
 * code, which default to null and empty.
 */
package com.bratevo.bratevo.domain.usecase.auto_top_up

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class AutoTopUpSettings(
    val isEnabled: Boolean,
    val selectedAmount: Dollar,
    val selectedPaymentMethodId: String,
    val paymentErrorRes: Int? = null,
    val providerDeclineCode: String = "",
)
