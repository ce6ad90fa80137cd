/*
 * Moves a PurchasedPhoneNumber between screens as a navigation argument stored as percent-encoded
 * JSON text. Writing goes through serializeAsValue and then put, and reading goes through get and
 * then parseValue.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.phone_number.PurchasedPhoneNumber

import kotlinx.serialization.json.Json

class PurchasedPhoneNumberNavType(isNullableAllowed: Boolean) :
    NavType<PurchasedPhoneNumber>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): PurchasedPhoneNumber? {
        // When the key is missing, this returns null instead of throwing.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): PurchasedPhoneNumber {
        return Json.decodeFromString<PurchasedPhoneNumber>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: PurchasedPhoneNumber) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: PurchasedPhoneNumber): String {
        return Uri.encode(Json.encodeToString(value))
    }

    /**
     * Equality compares only the runtime class and isNullableAllowed, so two instances built with
     * the same flag are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
