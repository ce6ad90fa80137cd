package com.bratevo.bratevo.common

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.login.password.LoginPasswordUI2State

object LoginResolver {

    /**
     * Resolves the login flow after a background or automated login attempt.
     *
     * On failure the user is sent back to the launcher and then to the login screen;
     * on success [onSuccess] is invoked.
     */
    fun resolveBackgroundLogin(
        navController: NavController,
        loginState: LoginPasswordUI2State,
        onSuccess: () -> Unit
    ) {
        // A guest success state counts as a failed login here, alongside an error or a reCAPTCHA
        // error.
        val isFailedLogin = loginState.errorModel != null ||
                loginState.isRecaptchaError ||
                loginState.successState?.guestSuccessState != null
        // popUpTo(0) clears the whole back stack so Launcher becomes the root, and Login is pushed
        // on top of it.
        val toLaunchNavigateToLogin: () -> Unit = {
            navController.navigate(Screens.Launcher) { popUpTo(0); launchSingleTop = true }
            navController.navigate(Screens.Login)
        }

        val currentLoginUIState = loginState.successState

        if (isFailedLogin) {
            toLaunchNavigateToLogin.invoke()
            return
        }

        // Neither failed nor succeeded yet, so nothing happens.
        if (currentLoginUIState == null) return

        onSuccess.invoke()
    }

}
