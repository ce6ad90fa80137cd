/*
 * Stores a VerifiedPhoneNumber as a navigation argument by writing it as URI-encoded JSON. The
 * same text is used in Bundles through put and get and in routes through serializeAsValue.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.bratevo.bratevo.domain.model.phone_number.VerifiedPhoneNumber
import kotlinx.serialization.json.Json

class VerifiedPhoneNumberNavType(isNullableAllowed: Boolean) : NavType<VerifiedPhoneNumber>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: VerifiedPhoneNumber) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): VerifiedPhoneNumber? {
        // An absent key yields null. A present string goes through parseValue, so it must be text
        // that serializeAsValue produced.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: VerifiedPhoneNumber): String {
        return Uri.encode(Json.encodeToString(VerifiedPhoneNumber.serializer(), value))
    }

    override fun parseValue(value: String): VerifiedPhoneNumber {
        return Json.decodeFromString(VerifiedPhoneNumber.serializer(), Uri.decode(value))
    }

    // Nav types are equal when they are of the same class and share the nullability flag
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
