/*
 * Wraps Credential Manager to run Sign in with Google and to clear stored credential state,
 * reporting each outcome through a cold flow. signIn asks the system for a credential with a
 * single request built once per instance. handleSignIn then turns the response into a
 * ClientSSOLoginResult that holds either user data or an error message, so failures arrive as
 * values rather than exceptions. Each flow does its work only when collected and emits exactly one
 * value.
 */
package com.bratevo.bratevo.presentation.common

import android.content.Context

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

import com.auth0.android.jwt.JWT
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.bratevo.bratevo.Secrets
import com.bratevo.bratevo.presentation.login.ClientSSOLoginResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow

class GoogleAuthCredentialManagerUiClient(private val context: Context) {

    private val credentialManager = CredentialManager.create(context = context)
    private val signInWithGoogleOption =
        GetSignInWithGoogleOption.Builder(serverClientId = Secrets.GOOGLE_SIGN_IN_CLIENT_ID)
            .build()

    private val getCredentialRequest =
        GetCredentialRequest.Builder().addCredentialOption(signInWithGoogleOption).build()

    /**
     * getCredential suspends while the system picker is shown. Any exception, including the user
     * cancelling, becomes a result with null data and the exception message; a missing message
     * becomes the text "null".
     */
    fun signIn(): Flow<ClientSSOLoginResult> = channelFlow {
        try {
            val result = credentialManager.getCredential(context, getCredentialRequest)
            val mappedSSOLoginResult = handleSignIn(result)
            send(mappedSSOLoginResult)
        } catch (e: Exception) {
            send(ClientSSOLoginResult(null, e.message.toString()))
        }
    }

    /**
     * Only a CustomCredential of the Google ID token type is accepted. Any other credential yields
     * "Unrecognised credentials", and a token parsing failure yields that exception's message.
     */
    private fun handleSignIn(result: GetCredentialResponse): ClientSSOLoginResult {
        val credential = result.credential
        return when (credential) {
            is CustomCredential -> {
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        val userId = googleIdTokenCredential.id
                        val idToken = googleIdTokenCredential.idToken
                        val displayName = googleIdTokenCredential.displayName
                        val givenName = googleIdTokenCredential.givenName
                        val familyName = googleIdTokenCredential.familyName
                        // The ID token is parsed a second time here only to read its subject
                        // claim, which fills ssoSub, while userEmail receives the credential's id.
                        val jwt = JWT(googleIdTokenCredential.idToken)
                        val email = jwt.subject

                        ClientSSOLoginResult(
                            ClientSSOLoginResult.UserData(
                                userEmail = userId,
                                userSsoToken = idToken,
                                userFullName = displayName,
                                userFirstName = givenName,
                                userLastName = familyName,
                                ssoSub = email
                            ), null
                        )
                    } catch (e: GoogleIdTokenParsingException) {
                        ClientSSOLoginResult(null, e.message.toString())
                    }
                } else {
                    ClientSSOLoginResult(null, "Unrecognised credentials")
                }
            }

            else -> {
                ClientSSOLoginResult(null, "Unrecognised credentials")
            }
        }
    }

    /**
     * Emits true once clearing finishes and false if clearing throws, so the caller always gets
     * exactly one Boolean.
     */
    fun clearGoogleCredentialState(): Flow<Boolean> = flow {
        try {
            val clearCredentialStateRequest = ClearCredentialStateRequest()
            credentialManager.clearCredentialState(clearCredentialStateRequest)
            emit(true)
        } catch (e: Exception) {
            emit(false)
        }
    }
}
