/*
 * Turns a PurchasedUserPlanModel into percent-encoded JSON text and back, letting it be passed as
 * a navigation argument. Writes go through serializeAsValue and reads through parseValue, so
 * stored and routed values share one format.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel

import kotlinx.serialization.json.Json

class PurchasedUserPlanModelNavType(isNullableAllowed: Boolean) :
    NavType<PurchasedUserPlanModel>(isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: PurchasedUserPlanModel) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): PurchasedUserPlanModel? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: PurchasedUserPlanModel): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun parseValue(value: String): PurchasedUserPlanModel {
        val decode = Uri.decode(value)
        return Json.decodeFromString<PurchasedUserPlanModel>(decode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        // Equality ignores everything but the concrete class and isNullableAllowed, so two
        // nullable instances of this type compare equal.
        if (other::class != this::class) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
