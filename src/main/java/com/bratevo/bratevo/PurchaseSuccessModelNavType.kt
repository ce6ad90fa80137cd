/*
 * Carries a PurchaseSuccessModel through navigation as one string: the model is encoded to JSON,
 * then percent-encoded. put and get keep that string in a Bundle, while serializeAsValue and
 * parseValue handle the route form.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.PurchaseSuccessModel

import kotlinx.serialization.json.Json

class PurchaseSuccessModelNavType(isNullableAllowed: Boolean) :
    NavType<PurchaseSuccessModel>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: PurchaseSuccessModel) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): PurchaseSuccessModel? {
        // getString returns null when the key is absent, so no parse is attempted and the result
        // is null.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: PurchaseSuccessModel): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): PurchaseSuccessModel {
        val decode = Uri.decode(value)
        return Json.decodeFromString<PurchaseSuccessModel>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other::class != this::class) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
