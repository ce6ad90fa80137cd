/*
 * Passes a whole ArrayList of ProviderCapabilityItem as one navigation argument by serializing the
 * list to a JSON array and percent-encoding it. put and get store and read that encoded text by
 * delegating to serializeAsValue and parseValue, so the list round-trips in its original order.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilityItem

import kotlinx.serialization.json.Json

class ProviderCapabilityItemListNavType(isNullableAllowed: Boolean) :
    NavType<ArrayList<ProviderCapabilityItem>>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): ArrayList<ProviderCapabilityItem>? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): ArrayList<ProviderCapabilityItem> {
        return Json.decodeFromString<ArrayList<ProviderCapabilityItem>>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<ProviderCapabilityItem>) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: ArrayList<ProviderCapabilityItem>): String {
        // An empty list becomes [] and is stored as %5B%5D, which parses back to an empty list.
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
