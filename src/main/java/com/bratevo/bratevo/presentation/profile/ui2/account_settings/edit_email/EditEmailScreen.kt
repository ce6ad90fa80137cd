/*
 * Renders a form for changing the account email, where the user enters the current password and a
 * new address. EditEmailScreen owns the two text field states, works out whether the continue
 * button is enabled, and sends taps to the view model's changeEmail. It reacts to the view model's
 * mainState by navigating to code verification, showing an inline error, opening an error dialog
 * or showing a loading overlay. EditEmailCoreScreen is a stateless layout that receives callbacks
 * and the field states, and EmailView prints the current address.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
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
import com.bratevo.bratevo.common.isEmailValid
import com.bratevo.bratevo.domain.model.error.ServerError
import com.bratevo.bratevo.domain.usecase.verify_account.VerifyCodeUseCase
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.TopErrorMessageView
import com.bratevo.bratevo.ui.theme.Design

/**
 * Stateful entry point that connects the view model and navigation to the layout; the view model
 * comes from Hilt unless a caller passes one in.
 */
@Composable
fun EditEmailScreen(
    navController: NavController,
    viewModel: EditEmailViewModel = hiltViewModel(),
) {
    // The keyboard controller may be null, hence the safe call in onInputDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both this and the next local read the same composition local; one is used to clear focus and
    // the other to move it.
    val clearFocusManager = LocalFocusManager.current
    val moveFocusManager = LocalFocusManager.current

    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background arrive when the screen is visible again.
    val mainState = viewModel.mainState.collectAsStateWithLifecycle()
    // Held with remember rather than rememberSaveable, so both fields start empty again if the
    // activity is recreated.
    val newEmailTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val passwordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Holds a string resource id for the inline error above the form, or null when no inline error
    // is shown.
    val invalidPasswordError = remember { mutableStateOf<Int?>(null) }

    // Navigate to code verification on success, otherwise surface the error.
    LaunchedEffect(mainState.value) {
        // The effect restarts each time mainState changes by equality, and the branches are
        // checked in order, so isSuccess wins even if errorModel is also set.
        when {
            mainState.value.isSuccess -> {
                // resetState is called before navigating, and the navigation arguments are read
                // from the local field states rather than from the view model.
                viewModel.resetState()
                navController.navigate(
                    Screens.VerifyAccount(
                        userEmail = newEmailTextFieldValue.value.text,
                        userPassword = passwordTextFieldValue.value.text,
                        pageSource = VerifyCodeUseCase.Companion.Source.ChangeEmailAddress,
                    ),
                )
            }
            mainState.value.errorModel != null -> {
                // Only an authentication failure is shown inline (as a wrong password or email
                // message); every other error opens the dialog instead.
                if (mainState.value.errorModel?.serverError is ServerError.AuthenticationFailed) {
                    invalidPasswordError.value =
                        R.string.ui2_edit_email_address_invalid_password_or_email_error
                } else {
                    isErrorDialogVisible.value = true
                }
            }
            // This branch is reached whenever the state is neither success nor error, for example
            // the initial or loading state, and it hides both error displays.
            mainState.value.errorModel == null -> {
                isErrorDialogVisible.value = false
                invalidPasswordError.value = null
            }
        }
    }

    val isContinueButtonActive = passwordTextFieldValue.value.text.isNotEmpty() &&
            newEmailTextFieldValue.value.text.isEmailValid() &&
            newEmailTextFieldValue.value.text != viewModel.userEmailAddress()

    // The layout reports only user intents; this function decides what each intent does.
    EditEmailCoreScreen(
        onBackClick = {
            navController.navigateUp()
        },
        onContinueClick = {
            viewModel.changeEmail(
                password = passwordTextFieldValue.value.text,
                newEmail = newEmailTextFieldValue.value.text,
            )
        },
        onInputDone = {
            keyboardController?.hide()
            clearFocusManager.clearFocus()
        },
        onInputNext = {
            moveFocusManager.moveFocus(FocusDirection.Down)
        },
        userEmail = viewModel.userEmailAddress(),
        newEmailTextFieldValue = newEmailTextFieldValue,
        passwordTextFieldValue = passwordTextFieldValue,
        isContinueButtonActive = isContinueButtonActive,
        invalidPasswordError = invalidPasswordError.value,
    )

    // The dialog takes precedence over the loading overlay, so at most one of them is drawn at a
    // time.
    when {
        isErrorDialogVisible.value -> {
            // The dialog receives the visibility state itself so it can change it. Both dialog
            // buttons and dismissal call resetState, and once errorModel becomes null the effect's
            // last branch sets the flag back to false. Title and message fall back to empty
            // strings when errorModel is null.
            BratevoDialog(
                isVisible = isErrorDialogVisible,
                title = mainState.value.errorModel?.getTitle() ?: "",
                description = BratevoDialog.Message.Default(
                    mainState.value.errorModel?.message ?: "",
                ),
                imageConfiguration = BratevoDialog.ImageConfiguration(
                    painterResource(R.drawable.alert_circle),
                ),
                positiveButton = BratevoDialog.ButtonConfiguration(
                    title = stringResource(R.string.okay_label),
                    onClick = { viewModel.resetState() },
                ),
                onDismissRequest = { viewModel.resetState() },
                negativeButton = null,
            )
        }
        // Drawn after the form so it appears over it while a request is in flight.
        mainState.value.isLoading -> {
            LoadingView()
        }
    }
}

/**
 * Pure layout: the only state it changes is the two MutableStates the text inputs write into, and
 * every action is forwarded through the callbacks.
 */
@Composable
private fun EditEmailCoreScreen(
    onBackClick: () -> Unit,
    onContinueClick: () -> Unit,
    onInputDone: () -> Unit,
    onInputNext: () -> Unit,
    userEmail: String,
    newEmailTextFieldValue: MutableState<TextFieldValue>,
    passwordTextFieldValue: MutableState<TextFieldValue>,
    isContinueButtonActive: Boolean,
    invalidPasswordError: Int? = null,
) {
    Scaffold(
        containerColor = Design.Colors.Naturals.White.color,
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration
                    .BackButton {
                        onBackClick()
                    },
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .systemBarsPadding()
                    .imePadding(),
            ) {
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = Design.Spacing.S.dp,
                            horizontal = Design.Spacing.L.dp,
                        ),
                    type = BratevoButton.Type.Primary,
                    state = when (isContinueButtonActive) {
                        true -> BratevoButton.State.Default
                        false -> BratevoButton.State.Passive
                    },
                    title = stringResource(R.string.ui2_edit_email_address_button),
                    onClick = {
                        onContinueClick()
                    },
                )
            }
        }
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
        ) {
            BratevoTitle(
                title = stringResource(R.string.ui2_edit_email_address_title),
            )

            // The spacer is inside the let, so the gap under the message appears only when a
            // message is shown.
            invalidPasswordError?.let {
                TopErrorMessageView(errorMessage = it)
                Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
            }

            EmailView(
                userEmail = userEmail,
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // The password field comes first; its Next action moves focus down to the new email
            // field.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = passwordTextFieldValue,
                placeholder = stringResource(R.string.ui2_edit_email_address_current_password_placeholder),
                type = BratevoTextInput.Type.Default,
                trailingConfiguration = BratevoTextInput.TrailingIconConfiguration.Password,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = { onInputNext() },
                ),
            )

            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                color = Design.Colors.Stroke.Gray.Light.color,
            )

            Spacer(modifier = Modifier.size(Design.Spacing.ML.dp))

            Text(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                text = stringResource(R.string.ui2_edit_email_address_new_email_info),
                style = Design
                    .StyleBuilder()
                    .size14()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            // Done only hides the keyboard and clears focus; submitting still requires the
            // continue button.
            BratevoTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = newEmailTextFieldValue,
                placeholder = stringResource(R.string.ui2_edit_email_address_new_email_placeholder),
                type = BratevoTextInput.Type.Default,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onInputDone() },
                ),
            )
        }
    }
}

/**
 * Read-only block with a small label above the current email address.
 */
@Composable
private fun EmailView(
    userEmail: String,
) {
    Column {
        Text(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            text = stringResource(R.string.ui2_edit_email_address_current_email_title),
            style = Design
                .StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Passive)
                .build(),
        )

        Text(
            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
            text = userEmail,
            style = Design
                .StyleBuilder()
                .size16()
                .heightRegular()
                .weightMedium()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )
    }
}

/**
 * The preview shows the inline error and the passive button state with empty fields.
 */
@Composable
@Preview
private fun Preview() {
    EditEmailCoreScreen(
        onBackClick = {},
        onContinueClick = {},
        onInputDone = {},
        onInputNext = {},
        userEmail = "user@mail.example",
        newEmailTextFieldValue = remember { mutableStateOf(TextFieldValue("")) },
        passwordTextFieldValue = remember { mutableStateOf(TextFieldValue("")) },
        invalidPasswordError = R.string.ui2_edit_email_address_invalid_password_or_email_error,
        isContinueButtonActive = false,
    )
}
