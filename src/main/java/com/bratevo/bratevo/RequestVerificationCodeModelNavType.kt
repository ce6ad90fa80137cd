/*
 * Makes RequestVerificationCodeModel usable as a navigation argument by encoding it as JSON and
 * then percent-escaping the result. The Bundle path and the route path share this text, so a value
 * written with put is read back with get through the same decoding.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel

import kotlinx.serialization.json.Json

class RequestVerificationCodeModelNavType(isNullableAllowed: Boolean) :
    NavType<RequestVerificationCodeModel>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: RequestVerificationCodeModel) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): RequestVerificationCodeModel? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: RequestVerificationCodeModel): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): RequestVerificationCodeModel {
        // Percent-escapes are removed first; parsing before that would fail on text like %7B where
        // the JSON expects {.
        val decode = Uri.decode(value)
        return Json.decodeFromString<RequestVerificationCodeModel>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other::class != this::class) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
