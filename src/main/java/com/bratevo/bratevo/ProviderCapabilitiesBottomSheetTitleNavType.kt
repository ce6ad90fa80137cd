/*
 * Converts a ProviderCapabilitiesBottomSheetTitle to and from a route-safe string so it can be
 * passed as a navigation argument. Encoding applies JSON first and percent-encoding second, and
 * decoding runs those steps backward.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle

import kotlinx.serialization.json.Json

class ProviderCapabilitiesBottomSheetTitleNavType(isNullableAllowed: Boolean) :
    NavType<ProviderCapabilitiesBottomSheetTitle>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): ProviderCapabilitiesBottomSheetTitle? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): ProviderCapabilitiesBottomSheetTitle {
        return Json.decodeFromString<ProviderCapabilitiesBottomSheetTitle>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ProviderCapabilitiesBottomSheetTitle) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: ProviderCapabilitiesBottomSheetTitle): String {
        // Uri.encode escapes the JSON punctuation, so {"a":1} becomes %7B%22a%22%3A1%7D. Braces,
        // quotes and colons therefore cannot clash with route syntax when the value is placed in a
        // route.
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
