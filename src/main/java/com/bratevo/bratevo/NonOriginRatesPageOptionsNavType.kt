/*
 * Lets NonOriginRatesPageOptions travel as a navigation argument by turning it into
 * percent-encoded JSON and back. serializeAsValue and parseValue are exact inverses, and put and
 * get reuse them, so the Bundle holds the same text that would appear in a route.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions

import kotlinx.serialization.json.Json

class NonOriginRatesPageOptionsNavType(isNullableAllowed: Boolean) :
    NavType<NonOriginRatesPageOptions>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): NonOriginRatesPageOptions? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): NonOriginRatesPageOptions {
        // The percent-decoding runs before JSON parsing. Malformed or mismatched JSON makes
        // decodeFromString throw rather than return null.
        return Json.decodeFromString<NonOriginRatesPageOptions>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: NonOriginRatesPageOptions) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: NonOriginRatesPageOptions): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
