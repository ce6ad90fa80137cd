/*
 * Runs the password step of login for an email that is already known. It collects the password,
 * calls the view model's login, and reacts to each login state by navigating or by showing an
 * error. LoginPasswordUI2Screen owns the text field and the dialog flags and watches loginState in
 * a LaunchedEffect. It passes plain values and callbacks down to LoginPasswordCoreUI2Screen, which
 * only lays out the form. A TimerViewModel is started when the account is temporarily blocked, and
 * its countdown feeds the blocked dialog.
 */
package com.bratevo.bratevo.presentation.login.password

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.ErrorDialogBox
import com.bratevo.bratevo.presentation.verify_account.TimerViewModel
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.BottomBarLinkedTextView
import com.bratevo.bratevo.ui.component.loginflow.ConstantEmailView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.icons.AlertCircleSolid
import com.bratevo.bratevo.ui.theme.Design
import java.time.Duration
import kotlinx.coroutines.launch

/**
 * Stateful entry point of the screen. The view models come from Hilt by default, and userEmail is
 * fixed for the whole screen: it is shown read-only and sent with login and with every navigation.
 */
@Composable
fun LoginPasswordUI2Screen(
    navController: NavController,
    viewModel: LoginPasswordUI2ViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
    userEmail: String
) {
    // The focus manager and keyboard controller are used only by textInputDone, so the IME Done
    // key hides the keyboard and drops focus without submitting.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Used only to launch the forgot-password navigation.
    val coroutineScope = rememberCoroutineScope()

    //region View Models
    val loginState = viewModel.loginState.collectAsStateWithLifecycle()
    // Unlike loginState, this is collected with collectAsState, which is not lifecycle-aware. Its
    // value is handed as formattedTime to the blocked dialog.
    val timeLeft = timerViewModel.timeLeft.collectAsState()
    //endregion

    val passwordTextField = remember { mutableStateOf(TextFieldValue("")) }
    // Only the AuthenticationFailed branch sets this. While it is non-null, the core screen shows
    // an inline error banner in place of the description text, and nothing in this function sets
    // it back to null.
    val errorViewData = remember {
        mutableStateOf<LoginPasswordUI2ScreenErrorViewData?>(null)
    }
    // Drives the generic error dialog. The effect sets it to true for unhandled server errors and
    // to false once the error model is null.
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Passed on as MutableState so the blocked dialog can change its own visibility. This function
    // only ever sets it to true.
    val isTemporaryBlockedDialogVisible = remember { mutableStateOf(false) }

    // Keyed on the collected state value, so the block runs again whenever a state arrives that is
    // not equal to the previous one. It then picks exactly one branch.
    LaunchedEffect(loginState.value) {
        loginState.value.let { state ->
            when {
                // Success is checked first, so a state that carries both a success and an error
                // only navigates.
                state.successState != null -> {
                    when {
                        // A guest login goes to the set-password screen with the old password and
                        // guest token. launchSingleTop stops a second copy from being stacked on
                        // top if the effect runs again with a guest success state.
                        state.successState.guestSuccessState != null -> {
                            navController.navigate(
                                Screens.GuestSetPassword(
                                    userEmail = userEmail,
                                    oldPassword = state.successState.guestSuccessState.oldPassword,
                                    guestToken = state.successState.guestSuccessState.guestToken
                                )
                            ) { launchSingleTop = true }
                        }

                        else -> {
                            // A normal success carries the password as it stands in the text field
                            // when the effect runs, not a value captured at click time.
                            navController.navigate(
                                Screens.LoginFlowDecision(
                                    userEmail = userEmail,
                                    userPassword = passwordTextField.value.text
                                )
                            )
                        }
                    }
                }

                // This branch reads loginState.value again rather than the captured state. Both
                // are the same snapshot the effect was keyed on.
                state.errorModel != null -> {
                    when (loginState.value.errorModel?.serverError) {
                        is ServerError.AuthenticationFailed -> {
                            // A wrong password is shown as an inline banner, not a dialog.
                            // isErrorDialogVisible is left unchanged here.
                            errorViewData.value =
                                LoginPasswordUI2ScreenErrorViewData(messageResource = R.string.ui2_login_authentication_failed_message)
                        }

                        is ServerError.AccountNeedVerification -> {
                            // The error is cleared before navigating, so the state no longer holds
                            // this error when the user comes back. Otherwise, if the state were
                            // later emitted again unchanged, the effect would navigate to
                            // verification a second time.
                            viewModel.resetErrorState()
                            navController.navigate(
                                Screens.VerifyAccount(
                                    userEmail = userEmail,
                                    userPassword = passwordTextField.value.text,
                                    pageSource = VerifyCodeUseCase.Companion.Source.CreateAccount
                                )
                            )
                        }

                        is ServerError.AccountTemporaryBlocked -> {
                            // The server's remaining seconds become a Duration, so for example 90
                            // becomes 1 minute 30 seconds. setDuration must come before start so
                            // the countdown begins from that value.
                            val duration =
                                Duration.ofSeconds((loginState.value.errorModel?.serverError as ServerError.AccountTemporaryBlocked).remainingSeconds)
                            timerViewModel.setDuration(duration)
                            timerViewModel.start()
                            isTemporaryBlockedDialogVisible.value = true
                        }

                        else -> isErrorDialogVisible.value = true
                    }
                }

                // Reached only when there is neither a success nor an error, for example after
                // resetErrorState. It hides the generic dialog but leaves the blocked dialog flag
                // and the inline banner as they are.
                state.errorModel == null -> isErrorDialogVisible.value = false
            }
        }
    }

    // Read once per recomposition to choose the overlay below.
    val isLoading = loginState.value.isLoading

    // Continue is enabled only while the password text is non-empty, so an empty field renders the
    // button Passive. The click sends the email and the current text.
    LoginPasswordCoreUI2Screen(
        passwordTextFieldValue = passwordTextField,
        userEmail = userEmail,
        isContinueButtonEnabled = passwordTextField.value.text.isNotEmpty(),
        errorViewData = errorViewData.value,
        onContinueClick = {
            viewModel.login(email = userEmail, password = passwordTextField.value.text)
        },
        onBackClick = { navController.popBackStack() },
        onCreateAccountClick = {
            navController.navigate(Screens.CreateAccount) {
                // Pops the back stack down to Launcher, keeping Launcher since inclusive is not
                // set, before opening CreateAccount. Back from there returns to Launcher, not to
                // this screen.
                popUpTo(Screens.Launcher)
            }
        },
        onForgotPasswordClick = {
            coroutineScope.launch {
                // Opens forgot password for the same email, with the second argument false.
                navController.navigate(Screens.ForgotPassword(userEmail, false))
            }
        },
        textInputDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    )

    // The overlay takes priority in this order: loading, then the recaptcha error, then the
    // generic error dialog. So the error dialog is not drawn while loading or while a recaptcha
    // error shows, even if its flag is true.
    when {
        isLoading -> LoadingView()
        // Dismissing clears only the recaptcha flag through the view model. The error model and
        // the dialog flags are untouched.
        loginState.value.isRecaptchaError -> {
            RecaptchaErrorView(
                onDismiss = {
                    viewModel.resetRecaptchaErrorState()
                }
            )
        }

        else ->
            if (isErrorDialogVisible.value) {
                // Title and message come from the error model and fall back to empty strings when
                // it is null. Both OK and dismiss call resetErrorState, and the effect's
                // null-error branch then sets isErrorDialogVisible to false.
                BratevoDialog(
                    isVisible = isErrorDialogVisible,
                    title = loginState.value.errorModel?.getTitle() ?: "",
                    description = BratevoDialog.Message.Default(message = loginState.value.errorModel?.getMessage()
                        ?: ""),
                    imageConfiguration = BratevoDialog.ImageConfiguration(
                        painter = painterResource(id = R.drawable.alert_circle)
                    ),
                    negativeButton = BratevoDialog.ButtonConfiguration(
                        title = stringResource(id = R.string.okay_label),
                        onClick = {
                            viewModel.resetErrorState()
                        },
                    ),
                    onDismissRequest = {
                        viewModel.resetErrorState()
                    },
                    positiveButton = null,
                )
            }
    }

    // Placed outside the when, so the blocked dialog can show even while loading or when another
    // overlay is present.
    LoginTemporaryBlockedDialog(isVisible = isTemporaryBlockedDialogVisible, formattedTime = timeLeft.value)
}

/**
 * Thin wrapper that shows the recaptcha failure in ErrorDialogBox with fixed string resources and
 * hands dismissal back to the caller.
 */
@Composable
private fun RecaptchaErrorView(
    onDismiss: () -> Unit,
) {
    ErrorDialogBox(
        title = stringResource(R.string.ui2_general_client_error_recaptcha_title),
        message = stringResource(R.string.ui2_general_client_error_recaptcha_message),
        onDismiss = onDismiss,
    )
}

/**
 * Stateless layout of the form, which holds no state of its own except an interaction source. The
 * password state is a MutableState owned by the caller, so typing in BratevoTextInput writes
 * straight into it and the caller's enabled check recomposes.
 */
@Composable
private fun LoginPasswordCoreUI2Screen(
    passwordTextFieldValue: MutableState<TextFieldValue>,
    userEmail: String,
    isContinueButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
    onBackClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    errorViewData: LoginPasswordUI2ScreenErrorViewData? = null,
    textInputDone: () -> Unit,
) {
    // The top bar holds only a back button wired to onBackClick. The bottom bar holds the
    // create-account link.
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onClick = onBackClick)
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
            ) {
                // navigationBarsPadding on the enclosing Box keeps this link above the system
                // navigation bar.
                BottomBarLinkedTextView(
                    onClick = onCreateAccountClick,
                    infoText = stringResource(R.string.ui2_login_bottom_info),
                    buttonText = stringResource(R.string.ui2_login_bottom_info_button)
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        val focusManager = LocalFocusManager.current
        // With indication set to null, tapping empty space in the column clears focus, and so
        // closes the keyboard, without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .padding(paddingValues = innerPadding)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        focusManager.clearFocus()
                    }
                ),
        ) {
            // Title
            BratevoTitle(title = stringResource(R.string.ui2_login_title))

            // Description or Error
            if (errorViewData != null) {
                // The error banner uses the smaller SM gap and replaces the description text, so
                // only one of them is ever shown.
                Spacer(modifier = Modifier.height(height = Design.Spacing.SM.dp))

                BratevoBannerNotification(
                    message = BratevoBannerNotification.Message.Default(message = stringResource(id = errorViewData.messageResource)),
                    status = BratevoBannerNotification.Status.Error,
                    shape = BratevoBannerNotification.Shape.Inline,
                    iconConfiguration = BratevoBannerNotification.IconConfiguration.ImageVector(imageVector = Icons.AlertCircleSolid),
                )
            } else {
                // Without an error, a larger L gap precedes the plain description of the step.
                Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))
                TopDescriptionView(text = stringResource(R.string.ui2_login_description_password))
            }

            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))

            //region ConstantEmailView
            ConstantEmailView(email = userEmail)
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            //endregion

            //region Password Text Field
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = passwordTextFieldValue,
                placeholder = stringResource(R.string.ui2_login_password_password_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ), keyboardActions = KeyboardActions(
                    onDone = {
                        textInputDone()
                    }
                )
            )
            // The forgot-password text below is a plain clickable Text, not a button, styled bold
            // at size 14.
            Spacer(modifier = Modifier.height(height = Design.Spacing.SM.dp))

            Text(
                modifier = Modifier
                    .padding(horizontal = Design.Spacing.L.dp)
                    .clickable(onClick = onForgotPasswordClick),
                text = stringResource(R.string.ui2_login_password_forgot_password_button),
                style = Design.StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightBold()
                    .setColor(color = Design.Colors.Button.Text.Idle.Text_2)
                    .build()
            )
            //endregion

            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))

            // Info
            BratevoBannerNotification(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                message = BratevoBannerNotification.Message.Default(message = stringResource(id = R.string.ui2_login_password_info)),
                status = BratevoBannerNotification.Status.Primary,
                shape = BratevoBannerNotification.Shape.App,
                iconConfiguration = BratevoBannerNotification.IconConfiguration.Drawable(
                    iconResource = R.drawable.info_circle,
                    alignment = Alignment.Top
                ),
            )

            // The gap before the continue button matches the M spacing used between the other
            // blocks.
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))

            // The enabled flag only switches the button between Default and Passive.
            // onContinueClick is passed in either case.
            BratevoButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.L.dp),
                type = BratevoButton.Type.Primary,
                state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                title = stringResource(R.string.ui2_general_continue),
                onClick = onContinueClick
            )
        }
    }
}

/**
 * Preview of the error banner state with an empty password, so the continue button shows Passive.
 */
@Preview
@Composable
private fun LoginPasswordScreenPreview() {
    val passwordTextField = remember { mutableStateOf(TextFieldValue("")) }
    LoginPasswordCoreUI2Screen(
        passwordTextFieldValue = passwordTextField,
        userEmail = "user@mail.example",
        isContinueButtonEnabled = false,
        errorViewData = LoginPasswordUI2ScreenErrorViewData(R.string.ui2_login_authentication_failed_message),
        onBackClick = {},
        onContinueClick = {},
        onCreateAccountClick = {},
        onForgotPasswordClick = {},
        textInputDone = {}
    )
}
