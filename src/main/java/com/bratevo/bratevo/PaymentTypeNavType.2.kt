package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.payment_type.PaymentType

import kotlinx.serialization.json.Json

/**
 * Carries the value as URI-encoded JSON, so one string form serves both the route and the Bundle.
 */
class PaymentTypeNavType(isNullableAllowed: Boolean) : NavType<PaymentType>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: PaymentType) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): PaymentType? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    /**
     * Encoding escapes JSON quotes, braces and slashes that would otherwise break the route.
     */
    override fun serializeAsValue(value: PaymentType): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): PaymentType {
        // Malformed input throws from decodeFromString instead of returning null.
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
