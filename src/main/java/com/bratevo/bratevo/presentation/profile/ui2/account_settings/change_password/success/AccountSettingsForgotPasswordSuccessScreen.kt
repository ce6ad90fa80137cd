/*
 * Shows the confirmation page after a new password is set from the forgot-password flow and sends
 * the user to login. The button first navigates to Launcher while clearing the back stack, then
 * pushes Login on top. A no-op BackHandler keeps the system back gesture from leaving the page.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password.success

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage

@Composable
fun AccountSettingsForgotPasswordSuccessScreen(
    navController: NavController
) {
    CoreSuccessPage(
        onContinueClick = {
            navController.navigate(Screens.Launcher) {
                // Pops back-stack entries up to destination id 0, so the password screens cannot
                // be returned to once Launcher opens.
                popUpTo(0)
                launchSingleTop = true
            }
            navController.navigate(Screens.Login)
        },
        title = buildAnnotatedString {
            append(stringResource(R.string.ui2_forgot_password_set_password_success_title))
        }, message = buildAnnotatedString {
            append(stringResource(R.string.ui2_forgot_password_set_password_success_message))
        }, buttonTitle = stringResource(R.string.ui2_general_login)
    )
    // Back navigation is blocked on this screen
    BackHandler(true) {}
}

/**
 * Renders the same page with a no-op click, so it needs no NavController.
 */
@Composable
private fun Preview() {
    CoreSuccessPage(
        onContinueClick = {},
        title = buildAnnotatedString {
            append(stringResource(R.string.ui2_forgot_password_set_password_success_title))
        }, message = buildAnnotatedString {
            append(stringResource(R.string.ui2_forgot_password_set_password_success_message))
        }, buttonTitle = stringResource(R.string.ui2_general_login)
    )
}
