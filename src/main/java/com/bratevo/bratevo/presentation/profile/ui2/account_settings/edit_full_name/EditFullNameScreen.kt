/*
 * Shows a screen where the user edits their first and last name and saves both through
 * EditFullNameViewModel. EditFullNameScreen holds the editable text in remembered states, seeded
 * once from the view model, and hands them to the stateless EditFullNameCoreScreen, which writes
 * keystrokes straight into them. Save sends the current texts to the view model. The screen then
 * reacts to mainState: a success shows a toast, an error opens a dialog whose buttons call
 * resetState, and loading shows a spinner. The save button is enabled only when both names are
 * non-blank and at least one differs from the stored value.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.edit_full_name

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.toast.LocalToaster
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToast
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun EditFullNameScreen(
    navController: NavController,
    viewModel: EditFullNameViewModel = hiltViewModel()
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Reads the same composition local as focusManager. It is used only to move focus from the
    // first-name field to the last-name field.
    val nextFocusManager = LocalFocusManager.current
    val toaster = LocalToaster.current

    val mainState = viewModel.mainState.collectAsStateWithLifecycle()

    // This local flag is kept in step with mainState.errorModel by the effect below. It is also
    // handed to the dialog as a MutableState, so the dialog can change it.
    val isErrorPopupVisible = remember {
        mutableStateOf(false)
    }

    // remember has no keys, so the view model's name is read only on first composition and later
    // recompositions keep the user's edits. The selection is placed at the end of the text, so
    // "Anna" starts with the cursor at TextRange(4).
    val firstNameValue = remember {
        mutableStateOf(TextFieldValue(viewModel.firstName(), TextRange(viewModel.firstName().length)))
    }

    val lastNameValue = remember {
        mutableStateOf(TextFieldValue(viewModel.lastName(), TextRange(viewModel.lastName().length)))
    }

    // Reruns whenever a mainState value that is not equal to the previous one arrives. An emission
    // equal to the current state does not show the toast or reset the popup again.
    LaunchedEffect(mainState.value) {
        val isSuccess = mainState.value.isSuccess
        isErrorPopupVisible.value = mainState.value.errorModel != null

        if (isSuccess) {
            keyboardController?.hide()
            toaster.show(
                BratevoToast.Message.Res(R.string.ui2_edit_full_success_message),
                BratevoToast.Type.Success
            )
        }
    }

    // The save button's enabled state is recomputed on every recomposition. It compares the live
    // field texts with the view model's current names.
    EditFullNameCoreScreen(
        onCloseClick = { navController.navigateUp() },
        onSaveClick = {
            viewModel.save(firstNameValue.value.text, lastNameValue.value.text)
        },
        isSaveButtonActive = isSaveButtonActive(
            oldFirstName = viewModel.firstName(),
            oldLastName = viewModel.lastName(),
            newFirstName = firstNameValue.value.text,
            newLastName = lastNameValue.value.text
        ),
        firstNameTextFieldValue = firstNameValue,
        lastNameTextFieldValue = lastNameValue,
        onInputNext = { nextFocusManager.moveFocus(FocusDirection.Down) },
        onInputDone = {
            keyboardController?.hide()
            focusManager.clearFocus()
        }
    )

    // Only one branch of the when renders. An error dialog takes priority over the loading view,
    // even if isLoading is still true.
    when {
        isErrorPopupVisible.value -> BratevoDialog(
            isVisible = isErrorPopupVisible,
            title = mainState.value.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(mainState.value.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(
                    R.drawable.alert_circle
                )
            ),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = viewModel::resetState
            ),
            onDismissRequest = {
                viewModel.resetState()
            },
            negativeButton = null
        )

        mainState.value.isLoading -> LoadingView()
    }


}

/**
 * Blank input is checked first, then the texts are compared exactly. With stored "Anna" and "Lee",
 * new "Anna"/"Lee" gives false, "Ann"/"Lee" gives true, and " "/"Lee" gives false. Because no
 * trimming is done, "Anna " counts as a change.
 */
private fun isSaveButtonActive(
    oldFirstName: String,
    oldLastName: String,
    newFirstName: String,
    newLastName: String
): Boolean {

    return if (newFirstName.isBlank() || newLastName.isBlank()) {
        false
    } else {
        oldFirstName != newFirstName || oldLastName != newLastName
    }
}

/**
 * Holds no state of its own. The text fields write into the hoisted MutableStates, and every
 * action goes out through the callbacks, so Preview can drive it with dummy values.
 */
@Composable
private fun EditFullNameCoreScreen(
    onCloseClick: () -> Unit,
    onSaveClick: () -> Unit,
    isSaveButtonActive: Boolean,
    firstNameTextFieldValue: MutableState<TextFieldValue>,
    lastNameTextFieldValue: MutableState<TextFieldValue>,
    onInputNext: () -> Unit,
    onInputDone: () -> Unit
) {

    Scaffold(
        topBar = {
            BratevoToolbar(
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(
                    onClick = onCloseClick
                )
            )
        },

        bottomBar = {
            Box(modifier = Modifier.navigationBarsPadding().imePadding()) {
                // The enclosing Box's navigationBarsPadding and imePadding keep the divider and
                // the save button above the system navigation bar and the on-screen keyboard.
                HorizontalDivider(color = Design.Colors.Stroke.Gray.Light.color)
                BratevoButton(
                    modifier = Modifier.fillMaxWidth().padding(
                        horizontal = Design.Spacing.L.dp,
                        vertical = Design.Spacing.S.dp
                    ),
                    type = BratevoButton.Type.Primary,
                    state = if (isSaveButtonActive) {
                        BratevoButton.State.Default
                    } else {
                        BratevoButton.State.Passive
                    },
                    onClick = onSaveClick,
                    title = stringResource(R.string.ui2_edit_full_name_button)
                )
            }
        },

        containerColor = Design.Colors.Naturals.White.color

    ) {
        // The Scaffold's content padding is applied before scrolling, so the fields stay clear of
        // the toolbar and bottom bar while the column can scroll on short screens.
        Column(
            Modifier.padding(it).verticalScroll(
            rememberScrollState()
        )
        ) {
            BratevoTitle(title = stringResource(R.string.ui2_edit_full_name_title))
            SubTitle()

            Spacer(Modifier.size(Design.Spacing.M.dp))
            // ImeAction.Next triggers onInputNext, which moves focus down to the last-name field.
            BratevoTextInput(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = firstNameTextFieldValue,
                placeholder = stringResource(R.string.ui2_edit_full_name_first_name),
                type = BratevoTextInput.Type.Default,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = {
                    onInputNext()
                })
            )

            Spacer(Modifier.size(Design.Spacing.M.dp))
            // ImeAction.Done only hides the keyboard and clears focus. It does not save, so the
            // user still has to press the button.
            BratevoTextInput(
                modifier = Modifier.fillMaxWidth().padding(horizontal = Design.Spacing.L.dp),
                textFieldValue = lastNameTextFieldValue,
                placeholder = stringResource(R.string.ui2_edit_full_name_last_name),
                type = BratevoTextInput.Type.Default,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    onInputDone()
                })
            )
        }
    }
}

/**
 * Draws the tertiary-colored subtitle under the title, using the same horizontal padding as the
 * inputs.
 */
@Composable
private fun SubTitle() {
    Text(
        text = stringResource(R.string.ui2_edit_full_name_sub_title),
        modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
        style = Design.StyleBuilder().size16().heightRegular().weightRegular()
            .setColor(Design.Colors.Text.Tertiary).build()
    )
}

/**
 * Renders the core screen with empty fields and a disabled save button, without a view model or
 * navigation.
 */
@Preview
@Composable
private fun Preview() {
    val firstNameTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    val lastNameTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    EditFullNameCoreScreen(
        onCloseClick = {},
        onSaveClick = {},
        isSaveButtonActive = false,
        firstNameTextFieldValue = firstNameTextFieldValue,
        lastNameTextFieldValue = lastNameTextFieldValue,
        onInputNext = {},
        onInputDone = {}
    )
}
