/*
 * Converts a PaymentType to and from URI-encoded JSON so it can travel as a navigation argument
 * and sit in a Bundle as a string, with put and get reusing that conversion.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import kotlinx.serialization.json.Json

class PaymentTypeNavType(isNullableAllowed: Boolean) : NavType<PaymentType>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: PaymentType) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): PaymentType? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: PaymentType): String {
        return Uri.encode(Json.encodeToString(PaymentType.serializer(), value))
    }

    override fun parseValue(value: String): PaymentType {
        // Reverses serializeAsValue by running Uri.decode before JSON parsing, which throws if the
        // text does not fit the PaymentType serializer.
        return Json.decodeFromString(PaymentType.serializer(), Uri.decode(value))
    }

    // Nav types are equal when they are of the same class and share the nullability flag
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
