package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.dollar.Dollar

/**
 * DollarNavType's float form for an optional amount (`Dollar?`). A missing amount travels as the
 * text "null", the way navigation's own nullable types write it.
 */
class NullableDollarNavType : NavType<Dollar?>(isNullableAllowed = true) {
    override fun get(bundle: Bundle, key: String): Dollar? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): Dollar? {
        val decoded = Uri.decode(value)
        return if (decoded == "null") null else Dollar(decoded.toFloat())
    }

    override fun put(bundle: Bundle, key: String, value: Dollar?) {
        bundle.putString(key, value?.let { serializeAsValue(it) })
    }

    override fun serializeAsValue(value: Dollar?): String {
        return Uri.encode(value?.toFloat().toString())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
