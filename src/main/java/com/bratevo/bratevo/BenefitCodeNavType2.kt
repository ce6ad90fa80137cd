/*
 * Converts BenefitCode navigation arguments to and from a single string: JSON from
 * kotlinx.serialization, wrapped in Uri percent-encoding so characters such as quotes and braces
 * cannot clash with route syntax. Bundle storage reuses the same string, so values saved with put
 * are read back through parseValue.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.benefit.BenefitCode

import kotlinx.serialization.json.Json

class BenefitCodeNavType2(isNullableAllowed: Boolean) : NavType<BenefitCode>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: BenefitCode) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): BenefitCode? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: BenefitCode): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): BenefitCode {
        val decode = Uri.decode(value)
        return Json.decodeFromString<BenefitCode>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other::class != this::class) return false
        // Two instances match only when they are the same concrete class with the same nullability
        // flag.
        return isNullableAllowed == other.isNullableAllowed
    }
}
