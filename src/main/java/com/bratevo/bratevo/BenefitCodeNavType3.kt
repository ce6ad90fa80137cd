/*
 * Encodes a BenefitCode as percent-encoded JSON for navigation arguments and decodes it back;
 * serializeAsValue and parseValue are inverses, and put and get store that same text under the
 * Bundle key.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.benefit.BenefitCode

import kotlinx.serialization.json.Json

class BenefitCodeNavType3(isNullableAllowed: Boolean) :
    NavType<BenefitCode>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: BenefitCode) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): BenefitCode? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: BenefitCode): String {
        // For JSON such as {"a":1}, Uri.encode yields %7B%22a%22%3A1%7D, so no reserved characters
        // remain in the route text.
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): BenefitCode {
        val decode = Uri.decode(value)
        return Json.decodeFromString<BenefitCode>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other::class != this::class) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
