/*
 * Lets a user write a help request, send it through SupportViewModel and react to the resulting
 * getHelpState. GetHelpScreen holds the issue text and the error-dialog flag. It passes them, with
 * callbacks, to GetHelpCoreScreen, which lays out the toolbar, title, prompt, text field and
 * BottomButton. When the state reports success, it is reset and the success screen is opened. When
 * the state carries an errorModel, a dialog is shown whose buttons reset the state. Preview
 * renders the core screen with empty text and no loading.
 */
package com.bratevo.bratevo.presentation.support.get_help

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.BratevoLongOutlinedTextField
import com.bratevo.bratevo.presentation.support.SupportViewModel
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun GetHelpScreen(
    navController: NavController,
    viewModel: SupportViewModel = hiltViewModel(),
) {
    // Can be null, so hiding the keyboard later uses a safe call and does nothing without a
    // controller.
    val localKeyboard = LocalSoftwareKeyboardController.current
    // Collected with lifecycle awareness, so state updates are only gathered while the screen's
    // lifecycle is at least started.
    val getHelpState by viewModel.getHelpState.collectAsStateWithLifecycle()
    // The issue text lives here, not in the view model, and survives recomposition through
    // remember; it is passed down as MutableState so the text field can write into it.
    val longTextStateForIssue = remember { mutableStateOf(TextFieldValue("")) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    // Recomputed on each recomposition from the current text; any character, even a single space,
    // enables sending.
    val isSendEnabled = longTextStateForIssue.value.text.isNotEmpty()

    // Keyed on the whole state value, so the effect reruns each time a different state object is
    // emitted.
    LaunchedEffect(getHelpState) {
        // The dialog flag mirrors whether an error is present, so clearing errorModel in a later
        // state also hides the dialog.
        isErrorDialogVisible.value = getHelpState.errorModel != null
        // On success the state is reset before the success screen is pushed onto the back stack.
        if (getHelpState.isSuccess) {
            viewModel.resetGetHelpState()
            navController.navigate(Screens.GetHelpSuccess)
        }
    }

    // The send callback reads the text at click time, so it always sends what is currently typed.
    GetHelpCoreScreen(
        longTextStateForIssue = longTextStateForIssue,
        onHideKeyboardClick = { localKeyboard?.hide() },
        onBackClick = {
            navController.popBackStack()
        },
        onSendClick = {
            viewModel.sendMessage(longTextStateForIssue.value.text)
        },
        isSendButtonEnabled = isSendEnabled,
        isLoading = getHelpState.isLoading,
    )

    // alert dialog
    if (isErrorDialogVisible.value) {
        // Title and message fall back to empty strings when errorModel is null. Both the OK button
        // and dismissal call resetGetHelpState rather than only toggling the flag.
        BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = getHelpState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(getHelpState.errorModel?.message ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle),
            ),
            positiveButton =
            BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = {
                    viewModel.resetGetHelpState()
                },
            ),
            onDismissRequest = { viewModel.resetGetHelpState() },
            negativeButton = null,
        )
    } else if (getHelpState.isLoading) {
        // The loading overlay is shown only while no error dialog is visible.
        LoadingView(true)
    }
}

/**
 * Stateless apart from the shared text state; every action goes out through the callbacks, which
 * is what lets Preview render it without a view model.
 */
@Composable
private fun GetHelpCoreScreen(
    longTextStateForIssue: MutableState<TextFieldValue>,
    onHideKeyboardClick: () -> Unit,
    onBackClick: () -> Unit,
    onSendClick: () -> Unit,
    isSendButtonEnabled: Boolean,
    isLoading: Boolean,
) {
    Scaffold(
        modifier =
        Modifier.pointerInput(Unit) {
            // A tap anywhere that no child consumes hides the keyboard. The Unit key keeps one
            // gesture detector for the composable's lifetime.
            detectTapGestures { onHideKeyboardClick() }
        },
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick,
                ),
            )
        },
        bottomBar = {
            BottomButton(
                isSendButtonEnabled,
                isLoading,
                onSendClick,
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { paddingValues ->

        Column(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BratevoTitle(
                title = stringResource(R.string.get_help_title),
            )

            Spacer(modifier = Modifier.height(Design.Spacing.XS.dp))

            Text(
                modifier = Modifier.padding(start = Design.Spacing.L.dp),
                text = stringResource(R.string.get_help_issue_prompt),
                style =
                Design
                    .StyleBuilder()
                    .size16()
                    .heightRegular()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )

            // Together with the following spacer this adds SM plus M of space above the text
            // field.
            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            // bratevo long text field
            BratevoLongOutlinedTextField(
                modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                state = longTextStateForIssue,
                placeholderText = stringResource(R.string.get_help_hint),
                height = 172,
            )

            // Small gap below the field before the flexible spacer that fills the remaining
            // height.
            Spacer(modifier = Modifier.height(Design.Spacing.S.dp))

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun BottomButton(
    isSendButtonEnabled: Boolean,
    isLoading: Boolean,
    onSendClick: () -> Unit,
) {
    // Navigation-bar and IME padding keep the send button above the system bar and the on-screen
    // keyboard.
    Box(
        modifier =
        Modifier
            .navigationBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Loading takes precedence: with text entered and a request in flight the button shows
        // Loading. With no text and no loading it is Passive.
        val buttonState =
            when {
                isLoading -> BratevoButton.State.Loading
                isSendButtonEnabled -> BratevoButton.State.Default
                else -> BratevoButton.State.Passive
            }
        BratevoButton(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.S.dp,
                ),
            title = stringResource(R.string.get_help_send_button),
            type = BratevoButton.Type.Primary,
            state = buttonState,
            onClick = onSendClick,
        )
    }
}

/**
 * With empty text and sending disabled, this preview shows the button in its Passive state.
 */
@Preview
@Composable
private fun Preview() {
    val longTextState = remember { mutableStateOf(TextFieldValue("")) }
    GetHelpCoreScreen(
        longTextStateForIssue = longTextState,
        onHideKeyboardClick = {},
        onBackClick = {},
        onSendClick = {},
        isSendButtonEnabled = false,
        isLoading = false,
    )
}
