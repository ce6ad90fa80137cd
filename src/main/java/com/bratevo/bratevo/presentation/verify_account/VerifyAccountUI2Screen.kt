/*
 * Runs the six-digit code check shared by several account flows. The stateful screen reads state
 * from two view models and reacts in LaunchedEffects to errors and to success. It passes plain
 * values and callbacks to a stateless core screen, which draws the OTP field, the continue button
 * and the resend area. Typing the sixth digit submits the code at once, and a passed check
 * navigates by page source. A temporary block starts the timer view model and disables the OTP
 * field with the countdown text until the timer stops.
 */
package com.bratevo.bratevo.presentation.verify_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.clearFocusOnKeyboardDismiss
import com.bratevo.bratevo.common.keyboardClosingAsState
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeHasBeenSentView
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeTemporaryBlockedView
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeView
import com.bratevo.bratevo.presentation.verify_account.views.UserContactInfoView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoOTPView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

import java.time.Duration

@Composable
fun VerifyAccountUI2Screen(
    navController: NavController,
    viewModel: VerifyAccountUI2ViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
    userEmail: String,
    userPassword: String,
    pageSource: VerifyCodeUseCase.Companion.Source
) {
    // The timer flows are collected with collectAsState rather than the lifecycle-aware variant;
    // timeLeft feeds both the blocked dialog and the disabled OTP message.
    val timeLeft by timerViewModel.timeLeft.collectAsState()
    val isRunning by timerViewModel.isRunning.collectAsState()
    // Holds the code last reported by the OTP view; after success it is read again and passed on
    // to the password-setting screens.
    val verificationCode = remember { mutableStateOf("") }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    val isTemporaryBlockedDialogVisible = remember { mutableStateOf(false) }
    // Gates both the continue button and the blocked branch at the bottom; only the timer stopping
    // clears it.
    val isTemporaryBlockedRunning = remember { mutableStateOf(false) }
    val mainState by viewModel.verifyAccountState.collectAsStateWithLifecycle()
    val otpViewType by viewModel.otpViewConfigurationState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the attempt count for this source and email loads once when the screen
    // enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.getAttemptCount(pageSource = pageSource, userEmail = userEmail)
    }

    // Re-runs only when errorWrapper changes identity, so the same wrapper does not show its
    // dialog or start the timer twice.
    LaunchedEffect(mainState.errorWrapper) {
        val errorModel = mainState.errorWrapper?.errorModel
        if (errorModel != null) {
            when (val error = errorModel.serverError) {
                is ServerError.ForgotPassword.VerificationCodeNotValid,
                is ServerError.CreateAccount.VerificationCodeNotValid -> {
                    // A wrong code only marks the OTP field as failed; no dialog is shown.
                    viewModel.setOTPError()
                }

                is ServerError.AccountTemporaryBlocked -> {
                    // isVerifyCode tells a block hit while verifying from one hit while requesting
                    // a new code; only the first locks input, the second just shows the resend
                    // countdown.
                    if (mainState.errorWrapper?.isVerifyCode == true) {
                        viewModel.setTemporaryBlockedState()
                        // The server's remaining seconds become the timer length, e.g. 120 gives a
                        // two-minute countdown.
                        timerViewModel.setDuration(Duration.ofSeconds(error.remainingSeconds))
                        timerViewModel.start()
                        isTemporaryBlockedDialogVisible.value = true
                        isTemporaryBlockedRunning.value = true
                    } else {
                        viewModel.setCodeSentState(error.remainingSeconds)
                    }
                }

                else -> {
                    // Any other server error falls through to the generic error dialog below.
                    isErrorDialogVisible.value = true
                }
            }
        } else {
            // No error occurred
            isErrorDialogVisible.value = false
        }
    }

    // Keyed on the whole state, so it runs on every state change, but it only navigates while
    // isSuccess is true.
    LaunchedEffect(mainState) {
        if (mainState.isSuccess) {
            when (pageSource) {
                VerifyCodeUseCase.Companion.Source.CreateAccount -> {
                    navController.navigate(Screens.LoginFlowDecision(userEmail, userPassword, pageSource)) {
                        // popUpTo(0) clears the entire back stack, so the login decision screen
                        // becomes the root.
                        popUpTo(0)
                    }
                }

                VerifyCodeUseCase.Companion.Source.ForgotPassword -> {
                    // This screen is popped first, so going back from the new-password screen
                    // skips the code step.
                    navController.popBackStack()
                    navController.navigate(Screens.ForgotPasswordSetPassword(userEmail, verificationCode.value))
                }

                VerifyCodeUseCase.Companion.Source.ChangeEmailAddress -> {
                    // The token is removed before the email-change success screen is shown.
                    viewModel.removeToken()
                    navController.navigate(Screens.EditEmailAddressSuccess(userEmail, userPassword))
                }

                VerifyCodeUseCase.Companion.Source.SetPassword -> {
                    // Pops back to AccountSettings and keeps it, so back from the next screen
                    // lands on account settings.
                    navController.popBackStack(Screens.AccountSettings, inclusive = false)
                    navController.navigate(Screens.SetPassword(verificationCode.value))
                }

                VerifyCodeUseCase.Companion.Source.ForgotPasswordFromAccountSettings -> {
                    navController.popBackStack(Screens.AccountSettings, inclusive = false)
                    navController.navigate(Screens.ForgotPasswordSetPassword(userEmail, verificationCode.value))
                }
            }
        }
    }

    // Shared by the continue button and by auto-submit when the sixth digit arrives.
    val continueAction: () -> Unit = {
        viewModel.verifyCode(pageSource, userEmail, verificationCode.value)
    }

    // Continue is enabled only with exactly six characters and no block running; canNavigateBack
    // is false when no entry sits below this one, which hides the back button.
    VerifyAccountUI2CoreScreen(
        userEmail = userEmail,
        resendCodeInformation = mainState.requestVerificationCodeModel,
        onBackClick = {
            navController.navigateUp()
        },
        onContinueClick = continueAction,
        onResendClick = {
            viewModel.requestCode(pageSource, userEmail)
        },
        onTimerFinish = {
            viewModel.resetResendVerificationModel()
        },
        isContinueButtonEnabled = verificationCode.value.length == 6 && !isTemporaryBlockedRunning.value,
        otpViewType = otpViewType,
        onVerificationCodeEntered = {
            verificationCode.value = it
            if (verificationCode.value.length == 6) {
                // Auto-submit: "12345" does nothing, while "123456" calls verifyCode right away.
                continueAction()
            }
        },
        canNavigateBack = navController.previousBackStackEntry != null
    )

    // The overlays are exclusive in priority order: error dialog, then loading, then the blocked
    // branch.
    if (isErrorDialogVisible.value) {
        val errorModel = mainState.errorWrapper?.errorModel
        // The dialog gets the MutableState itself, not its value, so it can change the visibility
        // flag directly.
        BratevoDialog(
            isErrorDialogVisible,
            title = errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = {
                    viewModel.resetState()
                }
            ),
            onDismissRequest = {
                viewModel.resetState()
            },
            negativeButton = null
        )
    } else if (mainState.isLoading) {
        LoadingView()
    } else if (isTemporaryBlockedRunning.value) {
        if (isTemporaryBlockedDialogVisible.value) {
            VerificationProcessFailedDialog(
                isVisible = isTemporaryBlockedDialogVisible,
                onDismissClicked = {

                },
                formattedTime = timeLeft
            )
        }

        // These calls run during composition, not in an effect, so each recomposition with a new
        // timeLeft pushes a fresh disabled message.
        if (isRunning) {
            viewModel.setOTPDisabled(stringResource(R.string.ui2_verify_account_verification_temporary_blocked_error, timeLeft))
        } else {
            // Once the timer stops, both flags clear, which ends this branch, allows continue
            // again and restores the default OTP look.
            isTemporaryBlockedRunning.value = false
            isTemporaryBlockedDialogVisible.value = false
            viewModel.setOTPDefault()
        }
    }
}

/**
 * Preview of the core screen in the temporarily blocked resend state with continue disabled.
 */
@Composable
@Preview
private fun VerifyAccountUI2CoreScreenPreview() {
    VerifyAccountUI2CoreScreen(
        userEmail = "user@mail.example",
        resendCodeInformation = RequestVerificationCodeModel(
            type = ResendCodeInformationType.TemporaryBlocked,
            resendCodeAttempt = 1,
            resendCodeRemainingSeconds = 120
        ),
        onBackClick = {

        },
        onContinueClick = {

        },
        onResendClick = {

        },
        onTimerFinish = {

        },
        isContinueButtonEnabled = false,
        otpViewType = BratevoOTPView.Type.Default,
        canNavigateBack = true,
        onVerificationCodeEntered = {

        }
    )
}

/**
 * Stateless layout: it owns only the OTP text and reports every change and click through
 * callbacks, leaving verification, navigation and dialogs to the caller.
 */
@Composable
private fun VerifyAccountUI2CoreScreen(
    userEmail: String,
    resendCodeInformation: RequestVerificationCodeModel?,
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onResendClick: () -> Unit,
    onTimerFinish: () -> Unit,
    onVerificationCodeEntered: (String) -> Unit,
    isContinueButtonEnabled: Boolean,
    otpViewType: BratevoOTPView.Type,
    canNavigateBack: Boolean
) {
    // The field's own text is stored here and forwarded upward on every edit, so the caller's
    // verificationCode mirrors it.
    val otpState = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = if (canNavigateBack) BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                ) else null
            )
        },
        bottomBar = {
            val isKeyboardClosing by keyboardClosingAsState()
            Box(
                // System bar padding is added only while the keyboard is closing
                modifier = Modifier.imePadding().let {
                    // The let keeps the imePadding modifier and appends systemBarsPadding only in
                    // that case.
                    if (isKeyboardClosing) it.systemBarsPadding() else it
                }
            ) {
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
                // Passive is chosen when the caller disables continue; onContinueClick stays
                // attached in both states.
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Design.Spacing.S.dp, horizontal = Design.Spacing.L.dp),
                    title = stringResource(R.string.ui2_general_continue),
                    type = BratevoButton.Type.Primary,
                    state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                    onClick = onContinueClick
                )
            }
        },
        containerColor = Design.Colors.Naturals.White.color
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_verify_account_title))
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            TopDescriptionView(text = stringResource(R.string.ui2_verify_account_description))
            UserContactInfoView(contactInfo = userEmail)
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            Box(modifier = Modifier.padding(horizontal = Design.Spacing.L.dp)) {
                // otpCount of 6 matches the six-character checks the caller uses to enable
                // continue and to auto-submit.
                BratevoOTPView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clearFocusOnKeyboardDismiss(),
                    otpText = otpState.value,
                    otpCount = 6,
                    onOtpTextChange = { text, _ ->
                        otpState.value = text
                        onVerificationCodeEntered(otpState.value)
                    },
                    type = otpViewType,
                    shouldAutoFocus = true
                )
            }
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
            // The whole resend area is hidden while no resend model is present.
            resendCodeInformation?.let {
                when (it.type) {
                    ResendCodeInformationType.Default -> {
                        // Default offers the resend action, labeled with the current attempt
                        // count.
                        ResendCodeView(
                            resendCodeInformation.resendCodeAttempt,
                            onResendClick
                        )
                    }

                    ResendCodeInformationType.CodeSent -> {
                        // CodeSent counts down the remaining seconds; when it ends, onTimerFinish
                        // lets the caller reset the resend model.
                        ResendCodeHasBeenSentView(
                            remainingSeconds = resendCodeInformation.resendCodeRemainingSeconds,
                            numberOfAttempts = resendCodeInformation.resendCodeAttempt,
                            timerFinished = onTimerFinish
                        )
                    }

                    // TemporaryBlocked shows only the attempt count and offers no resend action.
                    ResendCodeInformationType.TemporaryBlocked -> {
                        ResendCodeTemporaryBlockedView(
                            numberOfAttempts = resendCodeInformation.resendCodeAttempt
                        )
                    }
                }
            }
        }
    }
}
