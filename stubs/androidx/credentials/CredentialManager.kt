// Stand-in for androidx.credentials: no credential provider here, so getCredential throws NoCredentialException unless a test supplied a credential.
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.NoCredentialException

class CredentialManager private constructor(context: Context) {

    /** Returns the test credential when one of the request's options asks for its type. */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val credential = testCredential
        if (credential == null || request.credentialOptions.none { it.type == credential.type }) {
            throw NoCredentialException("No credentials available")
        }
        return GetCredentialResponse(credential)
    }

    suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
        clearCount++
    }

    companion object {
        @Volatile
        private var testCredential: Credential? = null

        /** How many times the credential state was cleared in this process (for tests). */
        @JvmStatic
        @Volatile
        var clearCount: Int = 0
            private set

        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager(context)

        /** Test hook: the credential the user "picks" from now on (null: none available). */
        @JvmStatic
        fun setTestCredential(credential: Credential?) {
            testCredential = credential
        }
    }
}
