/*
 * Carries a Contact through navigation arguments as a string. It is written as JSON, then
 * percent-encoded so route characters inside it survive, and parsing undoes both steps in reverse
 * order.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.landing.calls.Contact

import kotlinx.serialization.json.Json

class ContactNavType(isNullableAllowed: Boolean) : NavType<Contact>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Contact? {
        // Returns null when the key is absent. Otherwise the stored text is the encoded form that
        // put wrote, so it goes back through parseValue.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): Contact {
        return Json.decodeFromString<Contact>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: Contact) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: Contact): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
