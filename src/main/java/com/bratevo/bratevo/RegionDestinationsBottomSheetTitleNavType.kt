/*
 * Wraps RegionDestinationsBottomSheetTitle as a navigation argument type, converting it to
 * percent-encoded JSON for routes and Bundles and parsing it back. put relies on serializeAsValue
 * and get relies on parseValue. Changing the encoding in serializeAsValue therefore needs the
 * matching change in parseValue, or stored values stop reading back.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle

import kotlinx.serialization.json.Json

class RegionDestinationsBottomSheetTitleNavType(isNullableAllowed: Boolean) :
    NavType<RegionDestinationsBottomSheetTitle>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): RegionDestinationsBottomSheetTitle? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun parseValue(value: String): RegionDestinationsBottomSheetTitle {
        return Json.decodeFromString<RegionDestinationsBottomSheetTitle>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: RegionDestinationsBottomSheetTitle) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: RegionDestinationsBottomSheetTitle): String {
        return Uri.encode(Json.encodeToString(value))
    }

    override fun equals(other: Any?): Boolean {
        // An identical reference is equal at once. Otherwise, a different NavType class or a
        // different nullability setting makes the two types unequal.
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
