/*
 * Wraps a list of CallRateV3Model entries, which may be empty.
 */
package com.bratevo.bratevo.domain.model

data class CallRatesV3Model(
    val rates: List<CallRateV3Model>
)
