/*
 * Builds the account-creation password step, where the user picks a password for an email chosen
 * earlier and submits it. The public screen owns the password text and two flags for the
 * email-in-use banner and the error dialog. It watches the view model's state and turns a server
 * error into either the banner or a dialog, and turns success into navigation to verification. The
 * private core screen only draws the layout from those values and callbacks, so the preview can
 * render it without a view model.
 */
package com.bratevo.bratevo.presentation.create_account.password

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.PasswordUtils
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoBannerNotification
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.BottomBarLinkedTextView
import com.bratevo.bratevo.ui.component.loginflow.ConstantEmailView
import com.bratevo.bratevo.ui.component.loginflow.PasswordRequirementsView
import com.bratevo.bratevo.ui.component.loginflow.PoliciesView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.icons.AlertCircleSolid
import com.bratevo.bratevo.ui.theme.Design

/**
 * Ties view model state to navigation and feeds the stateless core screen; userEmail is shown
 * read-only and sent with the password on submit.
 */
@Composable
fun CreateAccountPasswordUI2Screen(
    navController: NavController,
    userEmail: String,
    viewModel: CreateAccountPasswordViewModel = hiltViewModel()
) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The password lives here rather than in the view model, so the success effect reads it from
    // this state when building the verification destination.
    val passwordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Only this function writes this flag, and only ever sets it to true; once set, the banner
    // stays up and the input stays disabled for the life of this composition.
    val emailAlreadyInUseError = remember { mutableStateOf(false) }
    // Passed by reference as the dialog's isVisible, so the dialog can hide itself by writing
    // false here.
    val errorDialogState = remember { mutableStateOf(false) }
    val state = viewModel.createAccountPasswordState.collectAsStateWithLifecycle()

    // Keyed on the error model, so it re-runs each time a new error arrives or the error clears;
    // an equal error model arriving again does not re-run it.
    LaunchedEffect(state.value.errorModel) {
        // An email-in-use error raises the inline banner, and every other server error opens the
        // generic dialog.
        state.value.errorModel?.let { errorModel ->
            when (errorModel.serverError) {
                is ServerError.CreateAccount.EmailAlreadyInUse -> {
                    emailAlreadyInUseError.value = true
                }
                else -> {
                    errorDialogState.value = true
                }
            }
        } ?: run {
            // A null error model, which both dialog callbacks aim for through resetState, closes
            // the dialog; the email-in-use flag is left untouched.
            errorDialogState.value = false
        }
    }

    // Keyed on isSuccess, so navigation fires once when it flips to true and not again on later
    // recompositions while it stays true.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) {
            // The view model state is reset before leaving; the password to forward is still taken
            // from local state, which the reset does not touch.
            viewModel.resetState()
            Screens.VerifyAccount(
                userEmail = userEmail,
                userPassword = passwordTextFieldValue.value.text,
                pageSource = VerifyCodeUseCase.Companion.Source.CreateAccount
            ).also { verifyAccountDestination ->
                navController.navigate(verifyAccountDestination) {
                    // popUpTo(0) pops the whole back stack, so Back from the verification screen
                    // cannot return to this flow.
                    popUpTo(0)
                }
            }
        }
    }

    // Continue is enabled only when no email-in-use banner is showing and the password passes
    // PasswordUtils.isValidPassword; both values are recomputed on each recomposition as the text
    // changes.
    CreateAccountPasswordUI2CoreScreen(
        onBackClick = {
            navController.popBackStack()
        },
        onLoginClick = {
            navController.navigate(Screens.Login) {
                // Pops back to the launcher rather than clearing everything, so Login sits
                // directly above it in the stack.
                popUpTo(Screens.Launcher)
                // Reuses an existing Login entry at the top of the stack instead of stacking a
                // second copy.
                launchSingleTop = true
            }
        },
        textInputDone = {
            softwareKeyboardController?.hide()
            focusManager.clearFocus()
        },
        onContinueClick = {
            viewModel.createAccount(userEmail, passwordTextFieldValue.value.text)
        },
        onTermsOfUseClick = { title: String ->
            Screens.WebView(
                url = Constants.Links.getTermsOfConditions(viewModel.domainProvider.domainFlow.value.webViewDomain),
                pageTitle = title
            ).also { destination -> navController.navigate(destination) }
        },
        onPrivacyPolicyClick = { title: String ->
            Screens.WebView(
                url = Constants.Links.getPrivacyPolicy(viewModel.domainProvider.domainFlow.value.webViewDomain),
                pageTitle = title
            ).also { destination -> navController.navigate(destination) }
        },
        passwordTextFieldValue = passwordTextFieldValue,
        emailAlreadyInUseError = emailAlreadyInUseError,
        isContinueButtonEnabled = !emailAlreadyInUseError.value &&  PasswordUtils.isValidPassword(passwordTextFieldValue.value.text),
        userEmail = userEmail,
    )

    // Only one overlay is drawn: an open error dialog takes precedence over the loading view even
    // if isLoading is still true.
    when {
        // Title and message fall back to empty strings when the error model has already been
        // cleared while the dialog is still composed.
        errorDialogState.value -> BratevoDialog(
            isVisible = errorDialogState,
            title = state.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(state.value.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(painter = painterResource(id = R.drawable.alert_circle)),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = { viewModel.resetState() }
            ),
            onDismissRequest = { viewModel.resetState() },
            negativeButton = null
        )
        // The loading overlay is drawn over the core screen while a request is in flight.
        state.value.isLoading -> LoadingView()
    }
}

/**
 * Stateless layout: it reads the two MutableStates and the enabled flag and reports user actions
 * only through the callbacks.
 */
@Composable
private fun CreateAccountPasswordUI2CoreScreen(
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    textInputDone: () -> Unit,
    onContinueClick: () -> Unit,
    onTermsOfUseClick: (String) -> Unit,
    onPrivacyPolicyClick: (String) -> Unit,
    passwordTextFieldValue: MutableState<TextFieldValue>,
    emailAlreadyInUseError: MutableState<Boolean>,
    isContinueButtonEnabled: Boolean,
    userEmail: String,
) {
    Scaffold (
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
        bottomBar = {
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
            ) {
                // The bottom link uses the same onLoginClick as the error banner's button, so both
                // lead to the same Login navigation.
                BottomBarLinkedTextView(
                    onClick = onLoginClick,
                    infoText = stringResource(id = R.string.ui2_create_account_bottom_info),
                    buttonText = stringResource(id = R.string.ui2_create_account_bottom_info_button),
                )
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            // Top content
            BratevoTitle(
                title = stringResource(id = R.string.ui2_create_account_title),
            )
            // The banner replaces the description text, and the spacing shrinks from L above and M
            // below to SM on both sides so the layout stays compact.
            if (emailAlreadyInUseError.value) {
                Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
                BratevoBannerNotification(
                    message = BratevoBannerNotification.Message.Default(
                        message = stringResource(id = R.string.ui2_create_account_password_email_already_in_use_error)
                    ),
                    rightSideConfiguration = BratevoBannerNotification.RightSideConfiguration.Button(
                        title = stringResource(id = R.string.ui2_create_account_bottom_info_button),
                        onClick = onLoginClick
                    ),
                    status = BratevoBannerNotification.Status.Error,
                    shape = BratevoBannerNotification.Shape.Inline,
                    iconConfiguration = BratevoBannerNotification.IconConfiguration.ImageVector(Icons.AlertCircleSolid),
                )
                Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            } else {
                Spacer(modifier = Modifier.height(Design.Spacing.L.dp))
                TopDescriptionView(
                    text = stringResource(id = R.string.ui2_create_account_password_description),
                )
                Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            }
            ConstantEmailView(
                email = userEmail,
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            // Once the email is reported in use, the field switches to Disabled, so the user
            // cannot keep editing a password for an address that cannot be registered.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Design.Spacing.L.dp
                    ),
                textFieldValue = passwordTextFieldValue,
                placeholder = stringResource(id = R.string.ui2_login_password_password_placeholder),
                type = if (emailAlreadyInUseError.value) BratevoTextInput.Type.Disabled else BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        textInputDone()
                    }
                )
            )
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))
            // Each requirement row is checked on its own against the current text on every
            // recomposition, giving live feedback independent of the overall validity check.
            PasswordRequirementsView(
                isFirstVerified = PasswordUtils.isContainsUpperAndLowerCaseLetters(passwordTextFieldValue.value.text),
                isSecondVerified = PasswordUtils.isAtLeast8Characters(passwordTextFieldValue.value.text),
                isThirdVerified = PasswordUtils.isContainsAnySymbol(passwordTextFieldValue.value.text)
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Design.Spacing.L.dp
                    ),
                type = BratevoButton.Type.Primary,
                state = when {
                    // A disabled button is shown as Passive; onClick is still passed unchanged, so
                    // any blocking of taps in that state is left to BratevoButton.
                    isContinueButtonEnabled -> BratevoButton.State.Default
                    else -> BratevoButton.State.Passive
                },
                title = stringResource(id = R.string.ui2_general_continue),
                onClick = onContinueClick,
            )
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
            // Both policy callbacks receive a title string from PoliciesView, which the public
            // screen uses as the web view page title.
            PoliciesView(
                onTermsOfUseClick = onTermsOfUseClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
            )
        }
    }
}

/**
 * Renders the email-in-use variant with an empty password, showing the banner, the disabled field
 * and the passive button together.
 */
@Preview
@Composable
private fun Preview() {
    CreateAccountPasswordUI2CoreScreen(
        onBackClick = {},
        onLoginClick = {},
        textInputDone = {},
        onContinueClick = {},
        onTermsOfUseClick = {},
        onPrivacyPolicyClick = {},
        passwordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) },
        emailAlreadyInUseError = remember { mutableStateOf(true) },
        isContinueButtonEnabled = false,
        userEmail = "alex.sample@mail.example",
    )
}
