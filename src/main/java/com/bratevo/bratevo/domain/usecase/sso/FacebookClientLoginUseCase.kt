/*
 * Runs the Facebook SDK login from an activity-result owner and turns its callbacks into a flow of
 * one login model. A callback on a fresh CallbackManager receives the login result. On success, a
 * Graph "me" request fetches profile fields, and its JSON is sent into the channel before the
 * channel is closed. SDK errors or a null JSON close the flow with an SSO general error.
 */
package com.bratevo.bratevo.domain.usecase.sso

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bratevo.bratevo.domain.model.FacebookClientLoginModel
import com.bratevo.bratevo.domain.model.error.ClientError
import com.bratevo.bratevo.domain.throwable.ClientErrorThrowable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class FacebookClientLoginUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(activityResultRegistryOwner: ActivityResultRegistryOwner): Flow<FacebookClientLoginModel> {
        return getParameters(activityResultRegistryOwner).flowOn(dispatcher)
    }

    private fun getParameters(
        activityResultRegistryOwner: ActivityResultRegistryOwner
    ): Flow<FacebookClientLoginModel> = callbackFlow {
        val callbackManager = CallbackManager.Factory.create()
        val loginManager = LoginManager.getInstance()
        val callback = object : FacebookCallback<LoginResult> {
            // Cancelling neither sends nor closes, so the flow stays open until the collector
            // cancels it.
            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
                // The SDK exception is replaced by ClientError.SSOGeneralError, so collectors see
                // only this domain error.
                close(ClientErrorThrowable(ClientError.SSOGeneralError))
            }

            override fun onSuccess(result: LoginResult) {
                GraphRequest.newMeRequest(
                    accessToken = result.accessToken
                ) { json, _ ->
                    if (json == null) {
                        close(ClientErrorThrowable(ClientError.SSOGeneralError))
                        return@newMeRequest
                    }

                    // The channel is closed after this send, so collection completes once the
                    // single model is delivered.
                    trySend(
                        FacebookClientLoginModel(
                            userFirstName = json.optString("first_name", ""),
                            userLastName = json.optString("last_name", ""),
                            userFullName = json.optString("name", ""),
                            emailAddress = json.optString("email", ""),
                            ssoSub = json.optString("id", ""),
                            ssoToken = result.accessToken.token
                        )
                    )
                    close()
                }.apply {
                    val parameters = Bundle()
                    // Limits the Graph response to the fields read above; optString yields an
                    // empty string for any field that is absent, such as email.
                    parameters.putString("fields", "id,name,first_name,last_name,email")
                    this.parameters = parameters
                    executeAsync()
                }
            }
        }

        // Registration comes before logIn so the callback is in place when the login result
        // arrives.
        loginManager.registerCallback(callbackManager, callback)

        LoginManager.getInstance().logIn(
            activityResultRegistryOwner,
            callbackManager,
            listOf("email")
        )

        // awaitClose suspends until close() or cancellation, then unregisters the callback so the
        // manager stops invoking it.
        awaitClose {
            loginManager.unregisterCallback(callbackManager)
        }
    }
}
