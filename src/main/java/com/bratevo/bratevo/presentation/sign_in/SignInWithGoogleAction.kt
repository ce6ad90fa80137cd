package com.bratevo.bratevo.presentation.sign_in

import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Action to sign in with Google.
 *
 * @property googleAuthUiClient The Google authentication UI client.
 * @property coroutineScope The coroutine scope.
 * @property viewModel The view model.
 */
class SignInWithGoogleAction(
    private val googleAuthUiClient: GoogleAuthCredentialManagerUiClient,
    private val coroutineScope: CoroutineScope,
    private val viewModel: SignInViewModel
) : () -> Unit {

    /**
     * Executes the Google sign-in action.
     */
    override fun invoke() {
        // Each call starts a new collection in coroutineScope; every emitted result goes to the
        // view model until that scope is cancelled.
        googleAuthUiClient.signIn()
            .onEach { result ->
                viewModel.onGoogleSignInResult(result)
            }
            .launchIn(coroutineScope)
    }
}
