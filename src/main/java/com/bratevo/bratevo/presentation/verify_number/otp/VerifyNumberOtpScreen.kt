/*
 * Shows the screen where the user types the six-digit SMS code that verifies a phone number.
 * VerifyNumberOtpScreen connects a VerifyNumberOtpViewModel, which holds the UI state and one-shot
 * events, and a TimerViewModel, which counts down a temporary block. It passes plain values to the
 * stateless VerifyNumberOTPCoreScreen, and every user action comes back to the view model as an
 * intent. Events in the state are cleared and then handled: navigate up, open the success screen,
 * or start the block countdown. Errors appear as one of two dialogs, and the SMS-limit dialog wins
 * over the temporary-block dialog.
 */
package com.bratevo.bratevo.presentation.verify_number.otp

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.domain.model.RequestVerificationCodeModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.verify_account.ResendCodeInformationType
import com.bratevo.bratevo.presentation.verify_account.TimerViewModel
import com.bratevo.bratevo.presentation.verify_account.VerificationProcessFailedDialog
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeHasBeenSentView
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeTemporaryBlockedView
import com.bratevo.bratevo.presentation.verify_account.views.ResendCodeView
import com.bratevo.bratevo.presentation.verify_account.views.UserContactInfoView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoOTPView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design
import java.time.Duration

/**
 * Route arguments go to the view model once, in the Init intent; later rendering reads them back
 * from uiState.
 */
@Composable
fun VerifyNumberOtpScreen(
    navController: NavController,
    phoneNumber: String,
    formattedPhoneNumber: String,
    dialCode: String,
    countryCode: String,
    verificationModel: RequestVerificationCodeModel,
    onSupportClick: () -> Unit,
    viewModel: VerifyNumberOtpViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
) {
    // The main state is collected with lifecycle awareness, while the timer flows use plain
    // collectAsState and keep being collected as long as the screen is composed.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val timeLeft by timerViewModel.timeLeft.collectAsState()
    val isFinished by timerViewModel.isFinished.collectAsState()
    // This string is resolved here because stringResource needs a composable context; it is passed
    // down as the text for a disabled OTP view.
    val verificationUnavailableError = stringResource(R.string.verify_account_verification_unavailable_error)

    // The effect is keyed on the event, so it restarts each time a new event arrives. The event is
    // cleared before it is handled so it is consumed only once; if clearing produces null, the
    // restart that follows takes the null branch and does nothing.
    LaunchedEffect(uiState.event) {
        viewModel.clearEvent()

        when (uiState.event) {
            is VerifyNumberOtpEvent.NavigateUp -> navController.navigateUp()
            is VerifyNumberOtpEvent.ValidationSuccess -> navController.navigate(
                Screens.VerifyNumberSuccess(
                    phoneNumber = formattedPhoneNumber.withPlus(),
                    countryCode = countryCode
                )
            )
            is VerifyNumberOtpEvent.StartTemporaryBlockedTimer -> {
                // The explicit cast is needed because uiState is a delegated property, which
                // Kotlin cannot smart cast. The event's duration is in seconds, so a value of 90
                // becomes a 90-second countdown.
                timerViewModel.setDuration(
                    duration = Duration.ofSeconds(
                        (uiState.event as VerifyNumberOtpEvent.StartTemporaryBlockedTimer).duration
                    )
                )
                // start is called after setDuration so the countdown runs with the new block
                // length.
                timerViewModel.start()
            }
            null -> Unit
        }
    }

    // The Unit key makes this run once each time the screen enters composition; it hands the route
    // arguments to the view model.
    LaunchedEffect(Unit) {
        viewModel.onIntent(
            VerifyNumberOtpIntent.Init(
                phoneNumber = phoneNumber,
                formattedPhoneNumber = formattedPhoneNumber,
                dialCode = dialCode,
                verificationModel = verificationModel
            )
        )
    }

    // This runs during composition, on every pass where the timer reports finished. The timer is
    // reset, and the view model is told the block has ended.
    if (isFinished) {
        timerViewModel.reset()
        viewModel.onIntent(VerifyNumberOtpIntent.TemporaryBlockedTimerFinished)
    }

    // While the block is running, each recomposition (for example, each timeLeft tick) builds a
    // localized message with the remaining time. That message is sent to the view model, since
    // only composition can read string resources.
    if (uiState.isTemporaryBlockedRunning) {
        val message = stringResource(
            R.string.ui2_verify_account_verification_temporary_blocked_error,
            timeLeft
        )

        viewModel.onIntent(VerifyNumberOtpIntent.UpdateTemporaryBlockedTimer(message))
    }

    // The core screen gets only values and callbacks; each callback wraps one intent.
    VerifyNumberOTPCoreScreen(
        onBackClick = { viewModel.onIntent(VerifyNumberOtpIntent.OnBackClick) },
        formattedPhoneNumber = uiState.formattedPhoneNumber,
        isContinueButtonEnabled = uiState.isContinueButtonEnabled,
        onContinueClick = { viewModel.onIntent(VerifyNumberOtpIntent.OnContinueClick) },
        resendCodeInformation = uiState.resendCodeInformation,
        otpViewType = uiState.otpViewType,
        onVerificationCodeEntered = { viewModel.onIntent(VerifyNumberOtpIntent.OnVerificationCodeEntered(code = it)) },
        onResendClick = { viewModel.onIntent(VerifyNumberOtpIntent.OnResendClick) },
        onTimerFinish = { viewModel.onIntent(VerifyNumberOtpIntent.OnTimerFinish) },
        maxSmsLimitError = verificationUnavailableError
    )

    // Only the first matching branch is composed, so an error model hides the temporary-block
    // dialog even when both are set.
    when {
        uiState.errorModel != null -> {
            // The visibility state is remembered inside the branch, so it starts at true each time
            // this branch enters composition.
            val isVisible = remember { mutableStateOf(true) }
            // Both buttons send the same dismiss intent; the support button first calls
            // onSupportClick. The empty onDismissRequest ignores outside dismiss requests.
            BratevoDialog(
                isVisible = isVisible,
                title = stringResource(R.string.verify_number_screen_error_max_sms_limit_title),
                description = BratevoDialog.Message.Default(
                    message = stringResource(R.string.verify_number_screen_error_max_sms_limit_description)
                ),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painter = painterResource(R.drawable.alert_circle)
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.verify_number_screen_error_max_sms_limit_button_ok),
                    onClick = { viewModel.onIntent(VerifyNumberOtpIntent.TemporaryBlockedDialogDismissClick) }
                ),
                negativeButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.verify_number_screen_error_max_sms_limit_button_support),
                    onClick = {
                        onSupportClick()
                        viewModel.onIntent(VerifyNumberOtpIntent.TemporaryBlockedDialogDismissClick)
                    },
                    type = BratevoButton.Type.Tertiary
                ),
                onDismissRequest = {}
            )
        }
        // This dialog shows the same timeLeft text as the block countdown.
        uiState.isTemporaryBlockedDialogVisible -> {
            val isVisible = remember { mutableStateOf(true) }
            VerificationProcessFailedDialog(
                isVisible = isVisible,
                onDismissClicked = { viewModel.onIntent(VerifyNumberOtpIntent.TemporaryBlockedDialogDismissClick) },
                formattedTime = timeLeft
            )
        }
    }
}

/**
 * The only state this composable holds is the typed code; everything else comes in through
 * parameters, which is why the preview can render it without view models.
 */
@Composable
private fun VerifyNumberOTPCoreScreen(
    onBackClick: () -> Unit,
    formattedPhoneNumber: String,
    isContinueButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
    resendCodeInformation: RequestVerificationCodeModel?,
    otpViewType: BratevoOTPView.Type,
    onVerificationCodeEntered: (String) -> Unit,
    onResendClick: () -> Unit,
    onTimerFinish: () -> Unit,
    maxSmsLimitError: String
) {
    // The typed code is kept across recompositions with remember; it is not saved across
    // configuration changes.
    val otp = remember { mutableStateOf("") }

    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        },
        bottomBar = {
            val keyboardClosing by keyboardClosingAsState()

            Box(
                modifier = Modifier
                    .imePadding()
                    .then(if (keyboardClosing) Modifier.systemBarsPadding() else Modifier),
                contentAlignment = Alignment.TopStart
            ) {
                // Both children are aligned top-start in a Box, so the divider lies along the top
                // edge, inside the button's vertical padding. The Box is padded for the keyboard,
                // and system-bar padding is added only while the keyboard is closing.
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Regular.color)

                // The enabled flag chooses between the Default and Passive button states.
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = Design.Spacing.M.dp,
                            vertical = Design.Spacing.SM.dp
                        ),
                    type = BratevoButton.Type.Primary,
                    state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                    onClick = onContinueClick,
                    title = stringResource(R.string.ui2_general_continue)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .fillMaxSize()
        ) {
            BratevoTitle(title = stringResource(R.string.verify_number_otp_screen_title))

            Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))

            TopDescriptionView(
                text = stringResource(R.string.ui2_verify_account_description)
            )

            Spacer(modifier = Modifier.height(height = Design.Spacing.XS.dp))

            UserContactInfoView(contactInfo = formattedPhoneNumber.withPlus())

            Spacer(modifier = Modifier.height(height = Design.Spacing.ML.dp))

            Box(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A disabled OTP view without its own message shows the SMS limit error
                val type = if (otpViewType is BratevoOTPView.Type.Disabled) {
                    // A Disabled type with a blank message gets the SMS-limit text, so
                    // Disabled("") is shown with maxSmsLimitError, while Disabled("Too many
                    // tries") stays as it is.
                    if (otpViewType.message.isBlank()) {
                        otpViewType.copy(message = maxSmsLimitError)
                    } else {
                        otpViewType
                    }
                } else {
                    otpViewType
                }

                // The view has six cells. Each change stores the new text and forwards the whole
                // current value, so the view model sees every partial entry, such as "12" and then
                // "123".
                BratevoOTPView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clearFocusOnKeyboardDismiss(),
                    otpText = otp.value,
                    otpCount = 6,
                    onOtpTextChange = { value, _ ->
                        otp.value = value
                        onVerificationCodeEntered(otp.value)
                    },
                    type = type,
                    shouldAutoFocus = true
                )
            }

            Spacer(modifier = Modifier.height(height = Design.Spacing.SM.dp))

            // When no resend information is present, no resend row is shown.
            resendCodeInformation?.let {
                // The three branches cover each resend type: a tappable resend link, a countdown
                // after a code was sent, or a blocked notice.
                when (it.type) {
                    ResendCodeInformationType.Default -> {
                        ResendCodeView(
                            onClick = onResendClick
                        )
                    }
                    ResendCodeInformationType.CodeSent -> {
                        // The countdown starts from the seconds the server model reports, and
                        // onTimerFinish sends the OnTimerFinish intent when it runs out.
                        ResendCodeHasBeenSentView(
                            remainingSeconds = it.resendCodeRemainingSeconds,
                            timerFinished = onTimerFinish
                        )
                    }
                    ResendCodeInformationType.TemporaryBlocked -> {
                        ResendCodeTemporaryBlockedView()
                    }
                }
            }
        }
    }
}

/**
 * The preview combines the Error OTP type with Default resend information, so it shows the resend
 * link. The empty maxSmsLimitError is never used, because the type is not Disabled.
 */
@Preview
@Composable
private fun Preview() {
    VerifyNumberOTPCoreScreen(
        onBackClick = {},
        formattedPhoneNumber = "+15550100100",
        isContinueButtonEnabled = false,
        onContinueClick = {},
        resendCodeInformation = RequestVerificationCodeModel(
            type = ResendCodeInformationType.Default,
            resendCodeRemainingSeconds = 120,
            resendCodeAttempt = 1
        ),
        otpViewType = BratevoOTPView.Type.Error,
        onVerificationCodeEntered = {},
        onResendClick = {},
        onTimerFinish = {},
        maxSmsLimitError = ""
    )
}
