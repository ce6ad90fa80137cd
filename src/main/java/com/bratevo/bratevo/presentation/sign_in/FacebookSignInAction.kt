/*
 * Starts the Facebook login flow when invoked, as a no-argument function that can serve as a click
 * handler. Each call creates a fresh CallbackManager and registers a FacebookLoginCallback that
 * writes into the shared states. It then launches login, asking for the email permission. Nothing
 * happens unless the context is an ActivityResultRegistryOwner.
 */
package com.bratevo.bratevo.presentation.sign_in

import android.content.Context
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.runtime.MutableState
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookSignInAction(
    private val context: Context,
    private val viewModel: SignInViewModel,
    private val emailForFB: MutableState<String>,
    private val tokenForFB: MutableState<String>,
    private val fullNameForFB: MutableState<String>,
    private val firstNameForFB: MutableState<String>,
    private val lastNameForFB: MutableState<String>,
    private val idForFB: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // logIn with a callback manager takes an ActivityResultRegistryOwner to deliver the
        // result, so other contexts are skipped silently.
        if (context is ActivityResultRegistryOwner) {
            val callbackManager = CallbackManager.Factory.create()

            LoginManager.getInstance().registerCallback(
                callbackManager,
                FacebookLoginCallback(
                    viewModel = viewModel,
                    emailForFB = emailForFB,
                    tokenForFB = tokenForFB,
                    fullNameForFB = fullNameForFB,
                    firstNameForFB = firstNameForFB,
                    lastNameForFB = lastNameForFB,
                    idForFB = idForFB
                )
            )
            // Launch the permissions flow
            LoginManager.getInstance().logIn(context, callbackManager, listOf("email"))
        }
    }
}
