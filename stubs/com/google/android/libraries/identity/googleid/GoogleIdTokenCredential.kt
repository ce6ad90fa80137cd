// Stand-in for Google ID (Sign in with Google): a Google ID token credential, read back from a credential's data Bundle.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CustomCredential

/**
 * Unlike the Google ID class, this stub carries no profile picture URI or phone number.
 */
class GoogleIdTokenCredential(
    val id: String,
    val idToken: String,
    val displayName: String? = null,
    val familyName: String? = null,
    val givenName: String? = null,
) : CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, toBundle(id, idToken, displayName, familyName, givenName)) {

    init {
        require(id.isNotEmpty()) { "id should not be empty" }
        require(idToken.isNotEmpty()) { "idToken should not be empty" }
    }

    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        private const val KEY = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_"

        private fun toBundle(id: String, idToken: String, displayName: String?, familyName: String?, givenName: String?) =
            Bundle().apply {
                putString(KEY + "ID", id)
                putString(KEY + "ID_TOKEN", idToken)
                putString(KEY + "DISPLAY_NAME", displayName)
                putString(KEY + "FAMILY_NAME", familyName)
                putString(KEY + "GIVEN_NAME", givenName)
            }

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            try {
                return GoogleIdTokenCredential(
                    id = data.getString(KEY + "ID")!!,
                    idToken = data.getString(KEY + "ID_TOKEN")!!,
                    displayName = data.getString(KEY + "DISPLAY_NAME"),
                    familyName = data.getString(KEY + "FAMILY_NAME"),
                    givenName = data.getString(KEY + "GIVEN_NAME"),
                )
            } catch (e: Exception) {
                throw GoogleIdTokenParsingException(e)
            }
        }
    }
}
