/*
 * Serializes a PurchasedUserRewardModel into a single string so it can travel in navigation
 * arguments and route strings, then rebuilds it on the other side. The JSON step captures the
 * object's structure, and the Uri step escapes characters that would otherwise break a route.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel

import kotlinx.serialization.json.Json

class PurchasedUserRewardModelNavType(isNullableAllowed: Boolean) :
    NavType<PurchasedUserRewardModel>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): PurchasedUserRewardModel? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): PurchasedUserRewardModel {
        // Any input that is not valid encoded JSON for this model makes decodeFromString throw.
        return Json.decodeFromString<PurchasedUserRewardModel>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: PurchasedUserRewardModel) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: PurchasedUserRewardModel): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
