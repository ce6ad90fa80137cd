/*
 * Runs the Facebook login flow from the sign-up screen and hands the outcome to SignUpViewModel as
 * a SignInResult. Each invoke registers a new callback with the LoginManager singleton and then
 * starts logIn, asking for the email permission. On success, a Graph "me" request runs
 * asynchronously and fetches id, name, first_name, last_name and email. Its values are written
 * into the MutableState holders supplied by the caller and then read back to build UserData. Login
 * errors and Graph request failures are reported with null data, while a cancel reports nothing.
 */
package com.bratevo.bratevo.presentation.sign_up

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.MutableState
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.bratevo.bratevo.presentation.sign_in.SignInResult
import com.bratevo.bratevo.presentation.sign_in.UserData
import org.json.JSONObject

/**
 * The state holders are owned by the caller, and this class only writes to them. The caller
 * therefore sees the profile values as soon as each Graph response is parsed.
 */
internal class FacebookLoginAction(
    private val context: Context,
    private val viewModel: SignUpViewModel,
    private val emailForFB: MutableState<String>,
    private val tokenForFB: MutableState<String>,
    private val fullNameForFB: MutableState<String>,
    private val firstNameForFB: MutableState<String>,
    private val lastNameForFB: MutableState<String>,
    private val idForFB: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The flow starts only when the context is an ActivityResultRegistryOwner, such as a
        // ComponentActivity. For any other context, invoke does nothing and the view model never
        // hears back.
        if (context is ActivityResultRegistryOwner) {
            // The same manager must be given to both registerCallback and logIn so that the login
            // result is routed to the callback below, which is why registration happens first.
            val callbackManager = CallbackManager.Factory.create()
            LoginManager
                .getInstance()
                .registerCallback(
                    callbackManager, object : FacebookCallback<LoginResult> {
                        // A cancelled login sends no SignInResult, so the view model keeps
                        // whatever state it had.
                        override fun onCancel() {
                        }

                        // Calling toString on a null message yields the text "null" rather than a
                        // null errorMessage.
                        override fun onError(error: FacebookException) {
                            viewModel.onFacebookSignInResult(
                                SignInResult(
                                    data = null,
                                    errorMessage = error.message.toString()
                                )
                            )
                        }

                        override fun onSuccess(result: LoginResult) {
                            val accessToken = result.accessToken
                            // Missing profile fields fall back to empty strings
                            val request = GraphRequest.newMeRequest(accessToken) { obj: JSONObject?, response: GraphResponse? ->
                                if (obj != null) {
                                    // Each field gets its own try block, so a key that getString
                                    // cannot read blanks only that field and the remaining fields
                                    // are still parsed.
                                    try {
                                        firstNameForFB.value =
                                            obj.getString("first_name")
                                    } catch (e: Exception) {
                                        firstNameForFB.value = ""
                                    }
                                    try {
                                        lastNameForFB.value =
                                            obj.getString("last_name")
                                    } catch (e: Exception) {
                                        lastNameForFB.value = ""
                                    }
                                    try {
                                        emailForFB.value = obj.getString("email")
                                    } catch (e: Exception) {
                                        emailForFB.value = ""
                                    }
                                    try {
                                        // The token comes from the login result, not from the
                                        // Graph response, so it is set even if the profile lacks
                                        // fields.
                                        tokenForFB.value =
                                            result.accessToken.token.toString()
                                    } catch (e: Exception) {
                                        tokenForFB.value = ""
                                    }
                                    try {
                                        fullNameForFB.value = obj.getString("name")
                                    } catch (e: Exception) {
                                        fullNameForFB.value = ""
                                    }
                                    try {
                                        idForFB.value =
                                            obj.getString("id")
                                    } catch (e: Exception) {
                                        idForFB.value = ""
                                    }
                                }
                                // If obj is null, the request failed and its error is reported
                                // instead of profile data.
                                if (obj == null) {
                                    viewModel.onFacebookSignInResult(
                                        SignInResult(
                                            data = null,
                                            errorMessage = response?.error?.errorMessage
                                        )
                                    )
                                    // Returning here skips the success report below, so a failed
                                    // request produces exactly one result.
                                    return@newMeRequest
                                }
                                // The fields are read back from the states just written. For
                                // example, a profile without an email still yields non-null
                                // UserData with email "" and errorMessage null.
                                viewModel.onFacebookSignInResult(
                                    SignInResult(
                                        data = UserData(
                                            email = emailForFB.value,
                                            token = tokenForFB.value,
                                            fullName = fullNameForFB.value,
                                            firstName = firstNameForFB.value,
                                            lastName = lastNameForFB.value,
                                            userId = idForFB.value
                                        ),
                                        errorMessage = null
                                    )
                                )
                            }
                            // The fields parameter limits the Graph response to these five keys,
                            // which must match the names read with getString above.
                            val parameters = Bundle()
                            parameters.putString(
                                "fields",
                                "id,name,first_name,last_name,email"
                            )
                            request.parameters = parameters
                            // The request completes later on its own callback, so the outer
                            // onSuccess returns before any result reaches the view model.
                            request.executeAsync()
                        }
                    })

            // Only the email permission is requested. If the profile still comes back without
            // email, the email ends up empty.
            LoginManager.getInstance()
                .logIn(
                    context, callbackManager, listOf("email")
                )
        }
    }
}
