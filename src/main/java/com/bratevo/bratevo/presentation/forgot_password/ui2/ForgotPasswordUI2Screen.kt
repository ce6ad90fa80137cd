/*
 * Renders a forgot-password screen where the user enters an email, asks for a verification code,
 * and is then taken to the verify-account screen. The public composable holds the email field
 * state and collects the view model's request state. The private core composable is stateless and
 * only draws the toolbar, texts, input and button from the values and callbacks it receives.
 * Tapping the button sends the current text to the view model, and once the state carries either
 * an errorModel or a successResponse, the state is reset and navigation runs with that email.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

/**
 * userEnteredEmail pre-fills the field, and isFromAccountSettings picks which verification Source
 * the next screen receives.
 */
@Composable
fun ForgotPasswordUI2Screen(
    navController: NavController,
    userEnteredEmail: String = "",
    isFromAccountSettings: Boolean,
    viewModel: ForgotPasswordUI2ViewModel = hiltViewModel()
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // remember has no key, so userEnteredEmail is read only on first composition, and a later
    // change to that argument does not overwrite text the user has typed.
    val emailTextFieldValue = remember { mutableStateOf(TextFieldValue(userEnteredEmail)) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val mainState = viewModel.requestForgotPasswordEmailState.collectAsStateWithLifecycle()

    // Resets the view model first so the error or response that triggered navigation is cleared;
    // otherwise, coming back to this screen would restart the effects below with a non-null value
    // and navigate again at once.
    val navigateToVerifyEmail = {
        viewModel.resetState()
        navController.navigate(
            Screens.VerifyAccount(
                emailTextFieldValue.value.text,
                "",
                if (isFromAccountSettings) {
                    VerifyCodeUseCase.Companion.Source.ForgotPasswordFromAccountSettings
                } else {
                    VerifyCodeUseCase.Companion.Source.ForgotPassword
                }
            )
        )
    }

    // Restarts whenever errorModel changes; the first run sees null and does nothing, so only a
    // returned error navigates.
    LaunchedEffect(mainState.value.errorModel) {
        if (mainState.value.errorModel != null) {
            navigateToVerifyEmail()
        }
    }

    // Like the effect above, but keyed on successResponse; both outcomes lead to the same
    // navigation.
    LaunchedEffect(mainState.value.successResponse) {
        if (mainState.value.successResponse != null) {
            navigateToVerifyEmail()
        }
    }

    // Recomputed on every recomposition, so each keystroke re-checks the text and switches the
    // button between Default and Passive.
    val isSendCodeButtonEnabled = emailTextFieldValue.value.text.isEmailValid()

    ForgotPasswordUI2CoreScreen(
        onBackClick = {
            navController.navigateUp()
        },
        emailTextFieldValue = emailTextFieldValue,
        textInputDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        onSendCodeClick = {
            viewModel.requestForgotPasswordEmail(emailTextFieldValue.value.text)
        },
        isSendCodeButtonEnabled = isSendCodeButtonEnabled
    )

    // The dialog takes priority over the loader. Its title and message come from errorModel, with
    // empty strings when it is null. Both OK and dismiss reset the view model state.
    if (showErrorDialog.value) {
        BratevoDialog(
            isVisible = showErrorDialog,
            title = mainState.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(mainState.value.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(painterResource(R.drawable.alert_circle)),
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
    } else if (mainState.value.isLoading) {
        // Shown only while a request is loading and no dialog is up.
        LoadingView()
    }
}

/**
 * Stateless layout: the parent passes every value and callback, which is what lets the preview
 * render it without a view model.
 */
@Composable
private fun ForgotPasswordUI2CoreScreen(
    onBackClick: () -> Unit,
    emailTextFieldValue: MutableState<TextFieldValue>,
    textInputDone: () -> Unit,
    onSendCodeClick: () -> Unit,
    isSendCodeButtonEnabled: Boolean
) {
    // The content padding from the Scaffold is applied to the column so the content starts below
    // the toolbar.
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        bottomBar = {},
        containerColor = Design.Colors.Naturals.White.color
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(title = stringResource(id = R.string.ui2_forgot_password_title))
            Spacer(modifier = Modifier.height(Design.Spacing.L.dp))

            TopDescriptionView(text = stringResource(id = R.string.ui2_forgot_password_description))
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The input writes straight into the shared MutableState, which is how the parent sees
            // typed text and updates the button; the Done action calls textInputDone, which hides
            // the keyboard and clears focus.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = emailTextFieldValue,
                placeholder = stringResource(id = R.string.ui2_login_email_placeholder),
                type = BratevoTextInput.Type.Default,
                keyboardActions = KeyboardActions(
                    onDone = {
                        textInputDone()
                    }
                )
            )
            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // The button takes the Passive state while the email is invalid and Default once it is
            // valid.
            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                type = BratevoButton.Type.Primary,
                state = if (isSendCodeButtonEnabled) BratevoButton.State.Default else BratevoButton.State.Passive,
                title = stringResource(R.string.ui2_forgot_password_send_code_button),
                onClick = onSendCodeClick
            )
        }
    }
}

/**
 * Preview with an empty email, so the button shows its Passive state.
 */
@Composable
@Preview
private fun ForgotPasswordUI2CoreScreenPreview() {
    val emailTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    ForgotPasswordUI2CoreScreen(
        onBackClick = {},
        emailTextFieldValue = emailTextFieldValue,
        textInputDone = {},
        onSendCodeClick = {},
        isSendCodeButtonEnabled = false
    )
}
