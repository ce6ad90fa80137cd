/*
 * Starts Google sign-in and forwards every value emitted by the client's flow to SignUpViewModel.
 */
package com.bratevo.bratevo.presentation.sign_up

import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class GoogleSignInAction(
    private val googleAuthUiClient: GoogleAuthCredentialManagerUiClient,
    private val coroutineScope: CoroutineScope,
    private val viewModel: SignUpViewModel
) : () -> Unit {
    override fun invoke() {
        // Each invoke launches a new collection in the given scope, which runs until the flow
        // completes or the scope is cancelled.
        googleAuthUiClient.signIn()
            .onEach {
                viewModel.onGoogleSignInResult(it)
            }
            .launchIn(
                coroutineScope
            )
    }
}
