/*
 * Shows the success page after a verification code is accepted and, on Continue, moves on
 * according to the flow that started verification. The screen builds its title and its
 * email-filled description as AnnotatedStrings and hands them to CoreSuccessPage. It keeps the
 * email, password and code only to pass them to the next destination. navigateOnContinue picks
 * that destination from the Source value, and for three sources Continue does nothing.
 */
package com.bratevo.bratevo.presentation.verify_account.sucess

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage

@Composable
fun VerifyAccountSuccessUI2Screen(
    navController: NavController,
    userEmail: String,
    userPassword: String,
    verificationCode: String,
    viewModel: VerifyAccountSuccessViewModel = hiltViewModel(),
    pageSource: VerifyCodeUseCase.Companion.Source
) {
    // Built as AnnotatedString because CoreSuccessPage takes its title and message in that form.
    val title = AnnotatedString.Builder().apply {
        append(stringResource(R.string.ui2_verify_account_success_title))
    }.toAnnotatedString()

    val description = AnnotatedString.Builder().apply {
        append(
            annotatedStringResource(
                R.string.ui2_verify_account_success_description,
                userEmail
            )
        )
    }.toAnnotatedString()

    CoreSuccessPage(
        onContinueClick = {
            navigateOnContinue(
                source = pageSource,
                controller = navController,
                userEmail = userEmail,
                userPassword = userPassword,
                verificationCode = verificationCode
            )
        },
        title = title,
        message = description,
        buttonTitle = stringResource(R.string.ui2_general_continue)
    )
}

private fun navigateOnContinue(
    source: VerifyCodeUseCase.Companion.Source,
    controller: NavController,
    userEmail: String,
    userPassword: String,
    verificationCode: String
) {
    when (source) {
        // After account creation, the email, password and source go to LoginFlowDecision; with no
        // popUpTo, this success page stays on the back stack.
        VerifyCodeUseCase.Companion.Source.CreateAccount -> {
            controller.navigate(
                Screens.LoginFlowDecision(
                    userEmail = userEmail,
                    userPassword = userPassword,
                    pageSource = source
                )
            )
        }

        // A forgot-password reset forwards the email and the verified code but not the password.
        VerifyCodeUseCase.Companion.Source.ForgotPassword -> {
            controller.navigate(
                Screens.ForgotPasswordSetPassword(
                    userEmail = userEmail,
                    verificationCode = verificationCode
                )
            ) {
                // popUpTo(0) targets destination id 0, the common idiom for clearing the back
                // stack, so Back does not return to the verification pages.
                popUpTo(0)
            }
        }

        // No navigation for the remaining sources
        VerifyCodeUseCase.Companion.Source.ChangeEmailAddress -> {
        }

        VerifyCodeUseCase.Companion.Source.SetPassword -> {
        }

        VerifyCodeUseCase.Companion.Source.ForgotPasswordFromAccountSettings -> {
        }
    }
}

/**
 * Design-time preview with a sample email and a no-op Continue, so it needs no NavController or
 * view model.
 */
@Preview
@Composable
private fun Preview() {
    val title = AnnotatedString.Builder().apply {
        append(stringResource(R.string.ui2_verify_account_success_title))
    }.toAnnotatedString()

    val description = AnnotatedString.Builder().apply {
        append(
            annotatedStringResource(
                R.string.ui2_verify_account_success_description,
                "john.doe@mail.example"
            )
        )
    }.toAnnotatedString()

    CoreSuccessPage(
        onContinueClick = {},
        title = title,
        message = description,
        buttonTitle = stringResource(R.string.ui2_general_continue)
    )
}
