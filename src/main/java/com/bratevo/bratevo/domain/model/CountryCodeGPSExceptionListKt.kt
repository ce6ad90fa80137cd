/*
 * Exposes a case-insensitive membership test over the CountryCodeGPSExceptionList entries.
 */
@file:JvmName("CountryCodeGPSExceptionListKt")

package com.bratevo.bratevo.domain.model

fun isExceptionCountry(countryCode: String): Boolean {
    // Example: "it" matches Italy and returns true, while "XX" matches nothing and returns false.
    return CountryCodeGPSExceptionList.entries.firstOrNull {
        it.countryCode.equals(countryCode, true)
    } != null
}
