/*
 * Shows the confirmation page after a password is set, using the shared success page with title,
 * message and button text from string resources. Pressing the button returns the user to account
 * settings.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.set_password.sucess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage

@Composable
fun SetPasswordSuccessScreen(
    navController: NavController
) {
    // The continue action pops every destination above Screens.AccountSettings. Because inclusive
    // = false, that screen stays and becomes the visible one.
    CoreSuccessPage(
        onContinueClick = {
            navController.popBackStack(
                inclusive = false,
                route = Screens.AccountSettings
            )
        },
        title = buildAnnotatedString {
            // The page takes AnnotatedString, so the plain resource text is wrapped without adding
            // any spans.
            append(
                stringResource(id = R.string.ui2_set_password_success_title)
            )
        },
        message = buildAnnotatedString {
            append(
                stringResource(id = R.string.ui2_set_password_success_message)
            )
        },
        buttonTitle = stringResource(id = R.string.ui2_set_password_success_button),
    )
}

@Composable
@Preview
private fun Preview() {
    // The preview has no NavController, so the click does nothing.
    CoreSuccessPage(
        onContinueClick = {},
        title = buildAnnotatedString {
            append(
                stringResource(id = R.string.ui2_set_password_success_title)
            )
        },
        message = buildAnnotatedString {
            append(
                stringResource(id = R.string.ui2_set_password_success_message)
            )
        },
        buttonTitle = stringResource(id = R.string.ui2_set_password_success_button),
    )
}
