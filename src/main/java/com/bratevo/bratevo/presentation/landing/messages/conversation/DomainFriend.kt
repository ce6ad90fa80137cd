/*
 * Represents a chat friend as a serializable record whose display name either carries a contact
 * reference or is only a bare name, and converts it to and from JSON text with the default Json
 * instance.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class DomainFriend(
    val displayName: DisplayName,
    val sipUserName: String,
    val isR2R : Boolean,
    val isVerified: Boolean,
    val phoneNumberE164: String
){
    /**
     * Serialized polymorphically, so the encoded JSON records which subtype was used.
     */
    @Serializable
    sealed interface DisplayName {
        val name: String

        @Serializable
        data class ContactExist(val refKey: String, override val name: String) : DisplayName

        @Serializable
        data class NoContact(override val name: String) : DisplayName
    }


    companion object {
        fun String.toDomainFriend(): DomainFriend? {
            // JSON null decodes to null; malformed input throws rather than returning null.
            return Json.decodeFromString<DomainFriend?>(this)
        }

        fun DomainFriend.toJson(): String {
            return Json.encodeToString(this)
        }
    }
}
