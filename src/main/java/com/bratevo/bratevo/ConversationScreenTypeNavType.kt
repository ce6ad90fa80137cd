/*
 * Lets navigation carry a ConversationScreenType as a route argument by turning it into
 * URI-encoded JSON text and back. put and get keep that same text in a Bundle under the key, going
 * through serializeAsValue and parseValue so the Bundle and route forms match.
 */
package com.bratevo.bratevo

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import kotlinx.serialization.json.Json

class ConversationScreenTypeNavType(isNullableAllowed: Boolean) : NavType<ConversationScreenType>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: ConversationScreenType) {
        bundle.putString(key, serializeAsValue(value))
    }

    override fun get(bundle: Bundle, key: String): ConversationScreenType? {
        // A missing key gives null, while a stored string that is not valid JSON for the type
        // makes parseValue throw.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    override fun serializeAsValue(value: ConversationScreenType): String {
        // Uri.encode escapes characters such as slashes and braces so the JSON stays one route
        // value.
        return Uri.encode(Json.encodeToString(ConversationScreenType.serializer(), value))
    }

    override fun parseValue(value: String): ConversationScreenType {
        return Json.decodeFromString(ConversationScreenType.serializer(), Uri.decode(value))
    }

    // Nav types are equal when they are of the same class and share the nullability flag
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavType<*>) return false
        if (other.javaClass != javaClass) return false
        return isNullableAllowed == other.isNullableAllowed
    }
}
