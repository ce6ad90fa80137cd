/*
 * Lets a guest account holder choose a new password and hand off to login once it is accepted. The
 * public composable owns the typed password and an error-dialog flag, and collects the view
 * model's mainState. A LaunchedEffect reacts to each new state by navigating to the login decision
 * or by toggling the dialog. The private core screen only draws the form, writing keystrokes into
 * the shared password state and reporting the button press. Submitting sends the email, new
 * password, old password and guest token to the view model, and both dialog actions call
 * resetState.
 */
package com.bratevo.bratevo.presentation.guest_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.PasswordUtils
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.PasswordRequirementsView
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design

/**
 * The old password and guest token are never shown; they are only forwarded to setPassword
 * together with the newly typed password.
 */
@Composable
fun GuestSetPasswordUI2Screen(
    navController: NavController,
    viewModel: GuestSetPasswordViewModel = hiltViewModel(),
    oldPassword: String,
    userEmail: String,
    guestToken: String
) {
    // Driven only by the effect below: it becomes true when errorModel is non-null and false when
    // it is null, and is handed to the dialog as a MutableState.
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // The password lives here rather than in the view model because both the submit callback and
    // the post-login navigation read its current text; remember keeps it across recompositions but
    // not across configuration changes.
    val passwordTextField = remember { mutableStateOf(TextFieldValue("")) }
    val mainState by viewModel.mainState.collectAsStateWithLifecycle()

    // Keyed on mainState, so the block reruns for every distinct state value; the when picks the
    // first matching branch, so isNeedLogin wins even if an error is also set.
    LaunchedEffect(mainState) {
        when {
            mainState.isNeedLogin -> {
                // Passes the typed password along so the next screen receives the credentials just
                // set; resetState is called only after navigate has been issued.
                navController.navigate(
                    Screens.LoginFlowDecision(userEmail, passwordTextField.value.text)
                )
                viewModel.resetState()
            }

            // With isNeedLogin false, these two branches cover every case, so the dialog flag
            // always mirrors whether errorModel is present.
            mainState.errorModel != null -> isErrorDialogVisible.value = true

            mainState.errorModel == null -> isErrorDialogVisible.value = false
        }
    }

    GuestSetPasswordUI2CoreScreen(
        passwordTextField = passwordTextField,
        isSetPasswordButtonEnabled = PasswordUtils.isValidPassword(passwordTextField.value.text),
        onSetPasswordClick = {
            val password = passwordTextField.value.text
            viewModel.setPassword(userEmail, password, oldPassword, guestToken)
        }
    )

    // Loading is checked first, so while isLoading is true the error dialog is not composed even
    // if errorModel is set.
    when {
        mainState.isLoading -> LoadingView()
        mainState.errorModel != null -> BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = mainState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(
                message = mainState.errorModel?.getMessage() ?: ""
            ),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle)
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = { viewModel.resetState() }
            ),
            onDismissRequest = { viewModel.resetState() },
            negativeButton = null
        )
    }
}

/**
 * Stateless apart from the shared password state; it never calls the view model, leaving
 * validation and submission to its caller.
 */
@Composable
private fun GuestSetPasswordUI2CoreScreen(
    passwordTextField: MutableState<TextFieldValue>,
    isSetPasswordButtonEnabled: Boolean,
    onSetPasswordClick: () -> Unit
) {
    Scaffold(
        topBar = { BratevoToolbar(backgroundColor = Design.Colors.Naturals.White) },
        bottomBar = {},
        containerColor = Design.Colors.Naturals.White.color,
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues = paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BratevoTitle(
                    title = stringResource(R.string.ui2_guest_set_password_title)
                )
                Spacer(Modifier.height(Design.Spacing.L.dp))
                TopDescriptionView(
                    text = stringResource(R.string.ui2_guest_set_password_description)
                )
                Spacer(Modifier.height(Design.Spacing.M.dp))
                BratevoTextInput(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp),
                    textFieldValue = passwordTextField,
                    placeholder = stringResource(R.string.ui2_login_password_password_placeholder),
                    type = BratevoTextInput.Type.Default,
                    trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password
                )
                Spacer(Modifier.height(Design.Spacing.S.dp))
                // Each indicator re-evaluates its own PasswordUtils check against the current text
                // on recomposition, independently of the isValidPassword result used for the
                // button.
                PasswordRequirementsView(
                    isFirstVerified = PasswordUtils.isContainsUpperAndLowerCaseLetters(
                        passwordTextField.value.text
                    ),
                    isSecondVerified = PasswordUtils.isAtLeast8Characters(
                        passwordTextField.value.text
                    ),
                    isThirdVerified = PasswordUtils.isContainsAnySymbol(
                        passwordTextField.value.text
                    )
                )
                Spacer(Modifier.height(Design.Spacing.M.dp))
                BratevoButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp),
                    type = BratevoButton.Type.Primary,
                    state = if (isSetPasswordButtonEnabled) {
                        BratevoButton.State.Default
                    } else {
                        BratevoButton.State.Passive
                    },
                    onClick = onSetPasswordClick,
                    title = stringResource(R.string.ui2_guest_set_password_title)
                )
            }
        }
    )
}

/**
 * Renders the form with empty text and a passive button, with no view model, navigation or dialog
 * involved.
 */
@Preview
@Composable
private fun GuestSetPasswordUI2CoreScreenPreview() {
    GuestSetPasswordUI2CoreScreen(
        passwordTextField = remember { mutableStateOf(TextFieldValue("")) },
        isSetPasswordButtonEnabled = false,
        onSetPasswordClick = {}
    )
}
