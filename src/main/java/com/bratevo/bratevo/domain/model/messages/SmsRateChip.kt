package com.bratevo.bratevo.domain.model.messages

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Data class representing a SMS rate chip.
 *
 * @property providerName The name of the provider.
 * @property smsRate The SMS rate.
 */
data class SmsRateChip(
    val providerName: String,
    val smsRate: Dollar
)
