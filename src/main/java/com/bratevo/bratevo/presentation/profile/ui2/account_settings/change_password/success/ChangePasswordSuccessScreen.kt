/*
 * Shows the confirmation page after a password change and routes the user to login. Its button
 * resets navigation to Launcher and then pushes Login, so back from Login lands on Launcher rather
 * than on the change-password screens. A no-op BackHandler keeps the user on this page until the
 * button is pressed.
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
fun ChangePasswordSuccessScreen(
    navController: NavController
) {
    CoreSuccessPage(
        onContinueClick = {
            navController.navigate(Screens.Launcher) {
                popUpTo(0)
                // Avoids stacking a second Launcher entry if Launcher is already the top entry
                // when navigating.
                launchSingleTop = true
            }
            navController.navigate(Screens.Login)
        },
        title = buildAnnotatedString {
            append(stringResource(R.string.ui2_change_password_success_title))
        }, message = buildAnnotatedString {
            append(stringResource(R.string.ui2_change_password_success_message))
        }, buttonTitle = stringResource(R.string.ui2_general_login)
    )
    // Back navigation is blocked on this screen
    BackHandler(true) {}
}

/**
 * Mirrors the real screen's strings with an empty click handler.
 */
@Composable
private fun Preview() {
    CoreSuccessPage(
        onContinueClick = {},
        title = buildAnnotatedString {
            append(stringResource(R.string.ui2_change_password_success_title))
        }, message = buildAnnotatedString {
            append(stringResource(R.string.ui2_change_password_success_message))
        }, buttonTitle = stringResource(R.string.ui2_general_login)
    )
}
