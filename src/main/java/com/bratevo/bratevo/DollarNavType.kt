/*
 * Maps a Dollar navigation argument to URL-encoded float text and back: put and serializeAsValue
 * write that text, get and parseValue read it, so bundles and routes share one format.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * Carries the amount as its float value, the same form DollarSerializer gives the route's field.
 */
class DollarNavType(isNullableAllowed: Boolean) :
    NavType<Dollar>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Dollar? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): Dollar {
        // A string that is not a number makes toFloat throw NumberFormatException.
        return Dollar(Uri.decode(value).toFloat())
    }

    override fun put(bundle: Bundle, key: String, value: Dollar) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: Dollar): String {
        return Uri.encode(value.toFloat().toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        // Two instances are equal only when they are the same class and agree on whether null is
        // allowed.
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
