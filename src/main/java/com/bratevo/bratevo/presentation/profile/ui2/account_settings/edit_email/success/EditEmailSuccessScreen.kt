/*
 * Shows a confirmation page after an email change and sends the user on to log in. The login
 * action rebuilds navigation as Launcher with Login on top of it. Back presses are consumed, so
 * the page can be left only through its button.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email.success

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage

@Composable
fun EditEmailSuccessScreen(navController: NavController, userEmail: String) {
    // Keyed on navController, so the lambda is rebuilt only when a different controller is passed
    // in.
    val onLoginClick: () -> Unit = remember(navController) {
        {
            // popUpTo(0) pops the existing back stack before Launcher is added, and
            // launchSingleTop avoids stacking a second Launcher copy.
            navController.navigate(Screens.Launcher) {
                popUpTo(0)
                launchSingleTop = true
            }
            // Login is pushed after Launcher, so pressing back from Login returns to Launcher
            // rather than to this page.
            navController.navigate(Screens.Login)
        }
    }

    CoreSuccessPage(
        onContinueClick = onLoginClick,
        title = buildAnnotatedString { append(stringResource(R.string.ui2_edit_email_success_title)) },
        message = buildAnnotatedString {
            // userEmail is passed as the format argument, so the new address appears in the
            // message.
            append(annotatedStringResource(R.string.ui2_edit_email_success_message, userEmail))
        },
        buttonTitle = stringResource(R.string.ui2_general_login),
    )

    // Back navigation is disabled on this screen.
    val onBackClick: () -> Unit = remember { {} }

    // An enabled handler with an empty callback swallows system back presses.
    BackHandler(true, onBackClick)
}

/**
 * Mirrors the screen with a no-op action and a sample address, and has no navigation or back
 * handling.
 */
@Preview
@Composable
private fun Preview() {
    val onLoginClick: () -> Unit = remember { {} }

    CoreSuccessPage(
        onContinueClick = onLoginClick,
        title = buildAnnotatedString { append(stringResource(R.string.ui2_edit_email_success_title)) },
        message = buildAnnotatedString {
            append(annotatedStringResource(R.string.ui2_edit_email_success_message, "jane.sample@mail.example"))
        },
        buttonTitle = stringResource(R.string.ui2_general_login),
    )
}
