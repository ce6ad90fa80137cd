/*
 * Carries one rate entry with call and SMS rates and a currency code; sipUserName and sipDomain
 * may be null.
 */
package com.bratevo.bratevo.domain.model

data class CallRateV3Model(
    val aNumber: String,
    val bNumber: String,
    val bNumberType: String,
    val callRate: Double,
    val smsRate: Double,
    val destination: String,
    val alpha2Code: String,
    val currencyCode: String,
    val sipUserName: String?,
    val sipDomain: String?
)
