/*
 * Holds auto top-up state, amount and payment method id; both provider codes may be omitted when
 * building it.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar

data class AutoTopUpSettingsModel(
    val state: AutoTopUpState,
    val amount: Dollar,
    val paymentMethodId: String,
    val providerErrorCode: String = "",
    val providerDeclineCode: String = "",
)
