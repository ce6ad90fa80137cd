package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle

import androidx.navigation.NavType

import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType

import kotlinx.serialization.json.Json

class ConversationScreenTypeNavType(isNullableAllowed: Boolean) :
    NavType<ConversationScreenType>(isNullableAllowed = isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): ConversationScreenType? {
        return bundle.getString(key)?.let { parseValue(it) }
    }

    /**
     * Malformed or mismatched JSON makes decodeFromString throw rather than return null.
     */
    override fun parseValue(value: String): ConversationScreenType {
        return Json.decodeFromString<ConversationScreenType>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ConversationScreenType) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun serializeAsValue(value: ConversationScreenType): String {
        return Uri.encode(Json.encodeToString(value))
    }

    /**
     * Instances are equal when they are the same class with the same nullability setting. This
     * keeps nullable and non-nullable variants distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
