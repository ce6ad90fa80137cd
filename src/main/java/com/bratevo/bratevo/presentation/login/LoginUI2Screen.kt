/*
 * Shows a login screen where the user enters an email or picks Google or Facebook sign-in, and
 * turns view-model login state into navigation. LoginUI2Screen holds the state and the callbacks:
 * it collects loginState, reacts to each new value in a LaunchedEffect, and passes plain values
 * and lambdas to the stateless LoginUI2CoreScreen. An error dialog or a loading overlay is drawn
 * over the layout depending on the same state. Each navigating branch calls
 * resetLoginWithEmailState first.
 */
package com.bratevo.bratevo.presentation.login

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.isEmailValid
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoSSOButton
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.BottomBarLinkedTextView
import com.bratevo.bratevo.ui.component.loginflow.ORView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun LoginUI2Screen(
    navController: NavController,
    googleManager: GoogleAuthCredentialManagerUiClient,
    viewModel: LoginUI2ViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val emailTextFieldValue = remember { viewModel.emailTextFieldValue }
    val showErrorDialog = remember { mutableStateOf(false) }

    val loginState = viewModel.loginState.collectAsStateWithLifecycle()

    // Keyed on the state value, so the block runs again whenever loginState emits an unequal
    // value. The branches are checked in a fixed order (backend SSO success, then the password
    // screen, then client SSO success), so only the first match acts for a given state.
    LaunchedEffect(key1 = loginState.value) {
        // `!==` here is an identity check against null, so the dialog flag simply follows whether
        // an error model is present.
        showErrorDialog.value = loginState.value.errorModel !== null
        val ssoState = loginState.value.ssoLoginState

        if (loginState.value.isBackendSSOLoginSuccessful) {
            // isNewAccount is nullable, so `== true` treats both null and false as an existing
            // account: true gives Source.CreateAccount, and anything else passes null.
            val source = if (loginState.value.isNewAccount == true) VerifyCodeUseCase.Companion.Source.CreateAccount else null
            // For example, a provider of "Google" becomes "google". A null provider stays null.
            val provider = loginState.value.ssoProvider?.lowercase()
            viewModel.resetLoginWithEmailState()
            // The first two LoginFlowDecision arguments are passed as empty strings on this path.
            navController.navigate(Screens.LoginFlowDecision("", "", source, provider))
        } else if (loginState.value.shouldContinueToPasswordScreen == true) {
            viewModel.resetLoginWithEmailState()
            navController.navigate(Screens.LoginEnterPassword(emailTextFieldValue.value.text))
        } else if (ssoState !== null && ssoState.isLoginSuccessful) {
            viewModel.resetLoginWithEmailState()
            viewModel.loginWithSSO(
                email = ssoState.emailAddress,
                ssoToken = ssoState.ssoToken,
                provider = ssoState.provider,
                fullName = ssoState.userFullName,
                firstName = ssoState.userFirstName,
                lastName = ssoState.userLastName,
                ssoSub = ssoState.ssoSub,
            )
        }
    }

    // Recomputed on every recomposition, so the Continue button's state follows each keystroke.
    val isEmailValid = emailTextFieldValue.value.text.isEmailValid()

    // Only starts the check. Moving to the password screen happens later, in the effect, when the
    // state reports shouldContinueToPasswordScreen.
    val onContinueClick = { viewModel.checkGuest(emailTextFieldValue.value.text) }
    val onGoogleLoginClick = { viewModel.startGoogleClientLogin(googleManager = googleManager) }
    val onFacebookClick = {
        if (context is ActivityResultRegistryOwner) {
            viewModel.startFacebookClientLogin(context)
        }
    }
    val onCloseClicked: () -> Unit = { navController.popBackStack() }
    // popUpTo(Launcher) removes everything above Launcher but keeps Launcher itself, and
    // launchSingleTop avoids stacking a second CreateAccount on top.
    val createNewAccountClick = {
        navController.navigate(Screens.CreateAccount) {
            popUpTo(Screens.Launcher)
            launchSingleTop = true
        }
    }
    // Used for the keyboard's Done action: it only dismisses the keyboard and focus and does not
    // submit the email.
    val textInputDoneClicked = {
        keyboardController?.hide()
        focusManager.clearFocus()
    }

    LoginUI2CoreScreen(
        emailTextFieldValue = emailTextFieldValue,
        isContinueButtonEnabled = isEmailValid,
        onContinueClick = onContinueClick,
        onGoogleClick = onGoogleLoginClick,
        onFacebookClick = onFacebookClick,
        onBackButtonClick = onCloseClicked,
        onBottomBarLinkClick = createNewAccountClick,
        textInputDoneClicked = textInputDoneClicked,
    )

    // The dialog takes priority, so when an error and loading are both present, only the dialog is
    // shown.
    if (showErrorDialog.value) {
        // showErrorDialog is updated inside the effect, after composition. In the frame where
        // errorModel has just turned null but the flag is still true, these fallbacks yield empty
        // strings.
        val errorTitle = loginState.value.errorModel?.getTitle() ?: ""
        val errorMessage = loginState.value.errorModel?.getMessage() ?: ""
        // Both the OK button and dismissal call resetLoginWithEmailState. The dialog receives the
        // MutableState itself instead of a Boolean.
        BratevoDialog(
            isVisible = showErrorDialog,
            title = errorTitle,
            description = BratevoDialog.Message.Default(errorMessage),
            imageConfiguration =
                BratevoDialog.ImageConfiguration(
                    painter = painterResource(id = R.drawable.alert_circle),
                ),
            positiveButton =
                BratevoDialog.ButtonConfiguration(
                    title = stringResource(id = R.string.okay_label),
                    onClick = { viewModel.resetLoginWithEmailState() },
                ),
            onDismissRequest = { viewModel.resetLoginWithEmailState() },
            negativeButton = null,
        )
    } else if (loginState.value.isLoading) {
        LoadingView()
    }
}

/**
 * Stateless layout: all behaviour arrives through parameters, which lets the preview below render
 * it with no view model or navigation.
 */
@Composable
private fun LoginUI2CoreScreen(
    emailTextFieldValue: MutableState<TextFieldValue>,
    isContinueButtonEnabled: Boolean,
    onContinueClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onBackButtonClick: () -> Unit,
    onBottomBarLinkClick: () -> Unit,
    textInputDoneClicked: () -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration =
                    BratevoToolbar.LeftSideConfiguration.BackButton(
                        onClick = onBackButtonClick,
                    ),
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.navigationBarsPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                BottomBarLinkedTextView(
                    onClick = onBottomBarLinkClick,
                    infoText = stringResource(R.string.ui2_login_bottom_info),
                    buttonText = stringResource(R.string.ui2_login_bottom_info_button),
                )
            }
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(R.string.ui2_login_title),
            )
            Spacer(modifier = Modifier.height(height = Design.Spacing.L.dp))
            TopDescriptionView(
                text = stringResource(R.string.ui2_login_description),
            )
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = emailTextFieldValue,
                placeholder = stringResource(R.string.ui2_login_email_placeholder),
                type = BratevoTextInput.Type.Default,
                keyboardActions = KeyboardActions(
                    onDone = { textInputDoneClicked() },
                ),
            )
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                type = BratevoButton.Type.Primary,
                state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                onClick = onContinueClick,
                title = stringResource(R.string.ui2_general_continue),
            )
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            ORView()
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            // Google and Facebook buttons share the same width and padding and differ only in
            // provider and callback.
            BratevoSSOButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                onClick = onGoogleClick,
                provider = BratevoSSOButton.Provider.Google,
            )
            Spacer(modifier = Modifier.height(height = Design.Spacing.M.dp))
            BratevoSSOButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                onClick = onFacebookClick,
                provider = BratevoSSOButton.Provider.Facebook,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun LoginUI2CoreScreenPreview() {
    // Preview starts with empty text and a disabled Continue button, with every callback a no-op.
    val emailTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    LoginUI2CoreScreen(
        emailTextFieldValue = emailTextFieldValue,
        isContinueButtonEnabled = false,
        onContinueClick = {},
        onGoogleClick = {},
        onFacebookClick = {},
        onBackButtonClick = {},
        onBottomBarLinkClick = {},
        textInputDoneClicked = {},
    )
}
