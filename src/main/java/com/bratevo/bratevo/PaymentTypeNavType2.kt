/*
 * Serializes a PaymentType into percent-encoded JSON so it can travel as a navigation argument,
 * and rebuilds it from that text. Bundle writes and reads go through the same two conversions.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.payment_type.PaymentType

import kotlinx.serialization.json.Json

class PaymentTypeNavType2(isNullableAllowed: Boolean) : NavType<PaymentType>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: PaymentType) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): PaymentType? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: PaymentType): String {
        return Uri.encode(Json.encodeToString(value))
    }

    /**
     * Percent-decoding runs before JSON parsing, mirroring serializeAsValue; malformed text makes
     * decodeFromString throw rather than return null.
     */
    override fun parseValue(value: String): PaymentType {
        val decode = Uri.decode(value)
        return Json.decodeFromString<PaymentType>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other::class != this::class) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
