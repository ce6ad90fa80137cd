/*
 * Shows an error dialog for a failed chat room creation, with a fixed title, description, alert
 * icon and a single okay button. Both the button and any dismiss request end in the caller's
 * onDismiss.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

/**
 * A dialog that is displayed when the chat room creation fails.
 *
 * @param onDismiss The function to be called when the dialog is dismissed.
 *
 * @see BratevoDialog
 */
@Composable
fun ChatRoomCreationFailedDialog(
    onDismiss: () -> Unit
) {
    // Remembered across recompositions and starting true; this function never sets it to false
    // itself, so the state is handed to BratevoDialog unchanged.
    val openDialog = remember { mutableStateOf(true) }
    BratevoDialog(
        isVisible = openDialog,
        title = stringResource(R.string.chat_room_creation_failed_dialog_title),
        description = BratevoDialog.Message.Default(stringResource(R.string.chat_room_creation_failed_dialog_desc)),
        imageConfiguration = BratevoDialog.ImageConfiguration(painterResource(R.drawable.alert_circle)),
        positiveButton = BratevoDialog.ButtonConfiguration(
            stringResource(R.string.okay_label),
            onClick = { onDismiss() }
        ),
        onDismissRequest = onDismiss,
        negativeButton = null
    )
}

@Preview
@Composable
private fun Preview() {
    // The trailing lambda supplies a no-op onDismiss for the preview.
    ChatRoomCreationFailedDialog {}
}
