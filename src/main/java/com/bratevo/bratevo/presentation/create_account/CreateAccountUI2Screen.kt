/*
 * Drives the email step of account creation and ties it to two view models: CreateAccountViewModel
 * checks the typed email, and LoginUI2ViewModel runs Google and Facebook sign-in. The stateful
 * CreateAccountUIScreen collects both states and reacts to them in LaunchedEffects, which show
 * hints or dialogs and navigate on success. It then hands plain callbacks to the stateless
 * CreateAccountUICoreScreen, which only lays out the UI. The email text lives in the view model's
 * emailTextFieldValue, which the input field, the validity check and the navigation argument all
 * share. Dialogs and the loading overlay are emitted after the core screen, so they draw over it,
 * and at most one of them shows at a time.
 */
package com.bratevo.bratevo.presentation.create_account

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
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
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.isEmailValid
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.GoogleAuthCredentialManagerUiClient
import com.bratevo.bratevo.presentation.login.LoginUI2ViewModel
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoSSOButton
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.BottomBarLinkedTextView
import com.bratevo.bratevo.ui.component.loginflow.ORView
import com.bratevo.bratevo.ui.component.loginflow.PoliciesView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun CreateAccountUIScreen(
    navController: NavController,
    googleManager: GoogleAuthCredentialManagerUiClient,
    viewModel: CreateAccountViewModel = hiltViewModel(),
    loginViewModel: LoginUI2ViewModel = hiltViewModel(),
) {
    // remember only caches the reference to the view model's own MutableState, so typing writes
    // straight into view model state rather than into a local copy.
    val emailTextFieldValue = remember {
        viewModel.emailTextFieldValue
    }
    // Null means no hint under the field; it becomes DidYouMean or InvalidEmail only after the
    // server rejects the email in a check.
    val emailTextFieldSupportConfiguration: MutableState<BratevoTextInput.SupportConfiguration?> = remember {
        mutableStateOf(null)
    }

    // Both dialog flags are passed to BratevoDialog as MutableState objects rather than plain
    // booleans.
    val isErrorDialogVisible = remember {
        mutableStateOf(false)
    }

    val isSSOLoginErrorDialogVisible = remember {
        mutableStateOf(false)
    }

    val state by viewModel.createAccountState.collectAsStateWithLifecycle()
    val loginState by loginViewModel.loginState.collectAsStateWithLifecycle()

    // Keyed on errorModel alone, so it reruns only when the error changes. A CheckEmail error
    // becomes an inline hint under the field, any other error opens the dialog, and a null error
    // hides the dialog.
    LaunchedEffect(key1 = state.errorModel) {
        state.errorModel?.let { model ->
            if (model.serverError is ServerError.CreateAccount.CheckEmail) {
                val serverError: ServerError.CreateAccount.CheckEmail = model.serverError as ServerError.CreateAccount.CheckEmail
                val didYouMean = serverError.didYouMean
                if (didYouMean.isNotEmpty()) {
                    emailTextFieldSupportConfiguration.value = BratevoTextInput.SupportConfiguration.DidYouMean(didYouMean) {
                        viewModel.emailTextFieldValue.value = viewModel.emailTextFieldValue.value.copy(
                            text = didYouMean
                        )

                        emailTextFieldSupportConfiguration.value = null
                    }
                } else {
                    emailTextFieldSupportConfiguration.value = BratevoTextInput.SupportConfiguration.InvalidEmail

                }

                // The hint is held locally, so the view model state can be reset once the error
                // has been turned into that hint.
                viewModel.resetState()
            } else {
                isErrorDialogVisible.value = true
            }
        } ?: run {
            isErrorDialogVisible.value = false
        }
    }
    
    // Keyed on the whole loginState, so any change to it reruns this block.
    LaunchedEffect(key1 = loginState) {
        // The SSO error dialog is visible exactly while the login state carries an error model.
        isSSOLoginErrorDialogVisible.value = loginState.errorModel != null

        val ssoLoginState = loginState.ssoLoginState
        // Sign-in runs in two stages. A successful client SSO result is first sent to the backend
        // through loginWithSSO, and only a successful backend login navigates on. Source is
        // CreateAccount only when isNewAccount is true; false or null both give null. The provider
        // is lowercased, so "Google" becomes "google".
        if (loginState.isBackendSSOLoginSuccessful) {
            val source = if (loginState.isNewAccount == true) VerifyCodeUseCase.Companion.Source.CreateAccount else null
            val ssoProvider = loginState.ssoProvider?.lowercase()
            // The login state is reset before navigating, so the success flag is not seen again
            // the next time this effect runs.
            loginViewModel.resetLoginWithEmailState()
            navController.navigate(Screens.LoginFlowDecision("", "", source, ssoProvider))
        } else if (ssoLoginState != null && ssoLoginState.isLoginSuccessful) {
            // The state is reset before the backend call, so the same client-side success is not
            // sent to loginWithSSO twice.
            loginViewModel.resetLoginWithEmailState()
            loginViewModel.loginWithSSO(
                email = ssoLoginState.emailAddress,
                ssoToken = ssoLoginState.ssoToken,
                provider = ssoLoginState.provider,
                fullName = ssoLoginState.userFullName,
                firstName = ssoLoginState.userFirstName,
                lastName = ssoLoginState.userLastName,
                ssoSub = ssoLoginState.ssoSub
            )
        }
    }

    // Once the email check succeeds, the state is reset first and the screen then moves to the
    // password step, passing the email as it stands in the field.
    LaunchedEffect(key1 = state) {
        if (state.isSuccess) {
            viewModel.resetState()

            navController.navigate(
                Screens.CreateAccountPassword(
                    emailTextFieldValue.value.text
                )
            )
        }
    }

    // Recomputed on every recomposition from the current text, so the Continue button follows each
    // keystroke.
    val isEmailValid: Boolean = emailTextFieldValue.value.text.isEmailValid()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Used only for Facebook login: if the context is not an ActivityResultRegistryOwner, tapping
    // Facebook does nothing.
    val context = LocalContext.current

    CreateAccountUICoreScreen(
        state = emailTextFieldValue,
        configuration = emailTextFieldSupportConfiguration.value,
        onBackClick = {
            navController.popBackStack()
        },
        onLoginClick = {
            navController.navigate(Screens.Login) {
                // popUpTo removes the screens above Launcher from the back stack, and
                // launchSingleTop stops a second Login copy from being stacked on top.
                popUpTo(Screens.Launcher)
                launchSingleTop = true
            }
        },
        onTextInputDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        onContinueClick = {
            // Start checking email validations.
            viewModel.checkEmail(emailTextFieldValue.value.text)
        },
        onGoogleClick = {
            loginViewModel.startGoogleClientLogin(googleManager)
        },
        onFacebookClick = {
            if (context is ActivityResultRegistryOwner) {
                loginViewModel.startFacebookClientLogin(context)
            }
        },
        onTermsOfUseClick = {
            navController.navigate(
                Screens.WebView(
                    url = Constants.Links.getTermsOfConditions(loginViewModel.domainProvider.domainFlow.value.webViewDomain),
                    pageTitle = it
                )
            )
        },
        onPrivacyPolicyClick = {
            navController.navigate(
                Screens.WebView(
                    url = Constants.Links.getPrivacyPolicy(loginViewModel.domainProvider.domainFlow.value.webViewDomain),
                    pageTitle = it
                )
            )
        },
        isContinueButtonEnabled = isEmailValid
    )

    // The if/else chain sets priority: the account error dialog wins over the SSO error dialog,
    // and the loading view shows only when neither dialog is visible.
    if (isErrorDialogVisible.value) {
        // A missing title or message falls back to an empty string. Both the OK button and
        // dismissal reset the create-account state.
        BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = state.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(
                message = state.errorModel?.message ?: ""
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = {
                    viewModel.resetState()
                }
            ),
            negativeButton = null,
            onDismissRequest = {
                viewModel.resetState()
            }
        )
    } else if (isSSOLoginErrorDialogVisible.value) {
        // Both OK and dismissal reset the login view model's state rather than the create-account
        // state.
        BratevoDialog(
            isVisible = isSSOLoginErrorDialogVisible,
            title = loginState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(
                message = loginState.errorModel?.message ?: ""
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = {
                    loginViewModel.resetLoginWithEmailState()
                }
            ),
            negativeButton = null,
            onDismissRequest = {
                loginViewModel.resetLoginWithEmailState()
            }
        )
    } else if (state.isLoading || loginState.isLoading) {
        // Shown while either view model reports loading, which covers both the email check and SSO
        // sign-in.
        LoadingView()
    }
}

/**
 * Holds no logic of its own: every action goes out through a callback, and the only state it
 * touches is the text field value it is handed. This lets the preview render it without view
 * models.
 */
@Composable
private fun CreateAccountUICoreScreen(
    state: MutableState<TextFieldValue>,
    configuration: BratevoTextInput.SupportConfiguration? = null,
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onTextInputDone: () -> Unit,
    onContinueClick: () -> Unit,
    onGoogleClick: () -> Unit,
    onFacebookClick: () -> Unit,
    onTermsOfUseClick: (String) -> Unit,
    onPrivacyPolicyClick: (String) -> Unit,
    isContinueButtonEnabled: Boolean,
) {
    // The toolbar's back button, the bottom login link and the scrolling-free column of content
    // each map to one of the callbacks above.
    Scaffold(
        modifier = Modifier,
        containerColor = Design.Colors.Surface.Regular.color,
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                ),
                rightSideConfiguration = null
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier.navigationBarsPadding(),
                contentAlignment = Alignment.TopStart
            ) {
                // The bottom link calls onLoginClick, which in the stateful screen navigates to
                // Login.
                BottomBarLinkedTextView(
                    onClick = onLoginClick,
                    infoText = stringResource(id = R.string.ui2_create_account_bottom_info),
                    buttonText = stringResource(id = R.string.ui2_create_account_bottom_info_button)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(
                modifier = Modifier,
                title = stringResource(R.string.ui2_create_account_title)
            )

            Spacer(
                modifier = Modifier.height(Design.Spacing.L.dp)
            )

            TopDescriptionView(text = stringResource(R.string.ui2_create_account_description))

            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )

            // The field writes edits into the shared state. The Done key only hides the keyboard
            // and clears focus; it does not submit the email.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = state,
                placeholder = stringResource(R.string.ui2_login_email_placeholder),
                type = BratevoTextInput.Type.Default,
                supportConfiguration = configuration,
                trailingConfiguration = null,
                keyboardActions = KeyboardActions(
                    onDone = {
                        onTextInputDone()
                    }
                )
            )

            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )

            // The button gets the Passive state while the email is invalid, but onContinueClick is
            // still passed to it either way.
            BratevoButton(
                type = BratevoButton.Type.Primary,
                iconConfiguration = null,
                state = if (isContinueButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                title = stringResource(R.string.ui2_general_continue),
                onClick = onContinueClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp)

            )

            Spacer(
                modifier = Modifier.height(Design.Spacing.S.dp)
            )

            // PoliciesView supplies the page title string, which is forwarded unchanged and used
            // as the WebView title.
            PoliciesView(
                onTermsOfUseClick = {
                    onTermsOfUseClick(it)
                },
                onPrivacyPolicyClick = {
                    onPrivacyPolicyClick(it)
                }
            )

            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )

            ORView()

            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )

            // Google sign-in goes through the GoogleAuthCredentialManagerUiClient given to the
            // stateful screen.
            BratevoSSOButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                onClick = onGoogleClick,
                provider = BratevoSSOButton.Provider.Google
            )

            Spacer(
                modifier = Modifier.height(Design.Spacing.M.dp)
            )

            BratevoSSOButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                onClick = onFacebookClick,
                provider = BratevoSSOButton.Provider.Facebook
            )
        }
    }
}

/**
 * Renders the layout with empty text, no hint and a disabled Continue button, using no-op
 * callbacks and no view models.
 */
@Preview
@Composable
private fun CreateAccountUIScreenPreview() {
    val state = remember { mutableStateOf(TextFieldValue("")) }
    CreateAccountUICoreScreen(
        state = state,
        configuration = null,
        onBackClick = {},
        onLoginClick = {},
        onTextInputDone = {},
        onContinueClick = { },
        onGoogleClick = {},
        onFacebookClick = {},
        onTermsOfUseClick = {},
        onPrivacyPolicyClick = {},
        isContinueButtonEnabled = false
    )
}
