/*
 * Builds a confirmation dialog for deleting a conversation on top of BratevoDialog. It shows a
 * fixed title, description and alert image, with a destructive-styled confirm button and a cancel
 * button. The outcome goes back to the caller only through the two callbacks.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun DeleteConversationDialog(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Visibility state is created here, starts as true and is kept across recompositions. The
    // dialog therefore shows whenever this composable is in composition, and callers decide
    // visibility by whether they call it.
    val showAlert = remember { mutableStateOf(value = true) }
    // onDismissRequest reuses onNegativeClick, so dismissing the dialog without pressing a button
    // reaches the caller the same way as pressing cancel.
    BratevoDialog(
        isVisible = showAlert,
        title = stringResource(id = R.string.delete_conversation_dialog_title),
        description = BratevoDialog
            .Message
            .Default(stringResource(id = R.string.delete_conversation_dialog_desc)),
        imageConfiguration = BratevoDialog
            .ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle),
            ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.delete_conversation_dialog_button),
            onClick = onPositiveClick,
            type = BratevoButton.Type.Error,
        ),
        negativeButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.ui2_general_cancel),
            onClick = onNegativeClick,
            type = BratevoButton.Type.Tertiary,
        ),
        onDismissRequest = onNegativeClick,
    )
}

@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    // Empty lambdas let the preview render the dialog with no action attached to either button.
    DeleteConversationDialog(
        onPositiveClick = {},
        onNegativeClick = {},
    )
}
