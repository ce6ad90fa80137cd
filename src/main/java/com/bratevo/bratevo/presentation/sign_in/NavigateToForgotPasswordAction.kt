package com.bratevo.bratevo.presentation.sign_in

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

/**
 * Navigates to the forgot password screen.
 *
 * @property navController The navigation controller.
 */
class NavigateToForgotPasswordAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // Pushes the first forgot-password screen, leaving sign-in on the back stack beneath it.
        navController.navigate(Screen.ForgotPasswordFirstScreen.route)
    }
}
