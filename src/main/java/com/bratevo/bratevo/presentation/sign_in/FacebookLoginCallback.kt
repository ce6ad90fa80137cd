/*
 * Turns a Facebook login outcome into a SignInResult for SignInViewModel. On success it asks the
 * Graph API for the user's profile and writes each field into the Compose states it was given. It
 * then builds UserData from those same states and passes it to onFacebookSignInResult. Errors go
 * to the same method with no data. The states are shared with whoever created this callback, so
 * the last fetched values stay in them after the request ends.
 */
package com.bratevo.bratevo.presentation.sign_in

import androidx.compose.runtime.MutableState
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import android.os.Bundle

class FacebookLoginCallback(
    private val viewModel: SignInViewModel,
    private val emailForFB: MutableState<String>,
    private val tokenForFB: MutableState<String>,
    private val fullNameForFB: MutableState<String>,
    private val firstNameForFB: MutableState<String>,
    private val lastNameForFB: MutableState<String>,
    private val idForFB: MutableState<String>
) :
    FacebookCallback<LoginResult> {

    override fun onCancel() {
    }

    /**
     * error.message.toString() gives the text "null" when the exception carries no message, so
     * errorMessage is never null here.
     */
    override fun onError(error: FacebookException) {
        viewModel.onFacebookSignInResult(
            result = SignInResult(
                data = null,
                errorMessage = error.message.toString()
            )
        )
    }

    override fun onSuccess(result: LoginResult) {
        val accessToken = result.accessToken
        // This lambda runs later, when the asynchronous request started below completes, not while
        // onSuccess is running.
        val request = GraphRequest.newMeRequest(accessToken) { response, _ ->
            if (response != null) {
                // Each field is read in its own try, so one missing key (getString throws when it
                // is absent) becomes an empty string without affecting the others.
                try {
                    firstNameForFB.value = response.getString("first_name")
                } catch (e: Exception) {
                    firstNameForFB.value = ""
                }
                try {
                    lastNameForFB.value = response.getString("last_name")
                } catch (e: Exception) {
                    lastNameForFB.value = ""
                }
                try {
                    emailForFB.value = response.getString("email")
                } catch (e: Exception) {
                    emailForFB.value = ""
                }
                try {
                    // The token comes from the login result, not from the Graph response.
                    tokenForFB.value = result.accessToken.token
                } catch (e: Exception) {
                    tokenForFB.value = ""
                }
                try {
                    fullNameForFB.value = response.getString("name")
                } catch (e: Exception) {
                    fullNameForFB.value = ""
                }
                try {
                    idForFB.value = response.getString("id")
                } catch (e: Exception) {
                    idForFB.value = ""
                }
            }
            // A null response means the request failed, so a failure is reported instead of
            // whatever values the states already held.
            if (response == null) {
                viewModel.onFacebookSignInResult(result = SignInResult(data = null, errorMessage = null))
                return@newMeRequest
            }
            // UserData is built from the states just written, so it holds this response's values
            // or empty strings.
            viewModel.onFacebookSignInResult(
                result = SignInResult(
                    data = UserData(
                        userEmail = emailForFB.value,
                        userSsoToken = tokenForFB.value,
                        userFullName = fullNameForFB.value,
                        userFirstName = firstNameForFB.value,
                        userLastName = lastNameForFB.value,
                        ssoSub = idForFB.value
                    ),
                    errorMessage = null
                )
            )
        }
        // The me request returns only the fields listed here.
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id,name,first_name,last_name,email"
        )
        request.parameters = parameters
        request.executeAsync()
    }
}
