// Stand-in for Google ID (Sign in with Google): the credential option asking for a Google ID token.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption

class GetSignInWithGoogleOption private constructor(
    val serverClientId: String,
) : CredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
    Bundle().apply { putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId) },
) {
    class Builder(private val serverClientId: String) {
        init {
            require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        }

        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId)
    }
}
