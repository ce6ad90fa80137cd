/*
 * Shows a dialog saying that the given phone number is suspended, offering a button that hands
 * control to onManageNumber and a dismiss path that calls onDismiss.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun SuspendedNumberDialog(
    phoneNumber: String,
    onManageNumber: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Kept in remember so it survives recomposition and starts as true, so the dialog shows as
    // soon as this composable is composed; this function never sets it to false.
    val isVisible = remember { mutableStateOf(true) }
    // The secondary button and onDismissRequest both call onDismiss, so the caller gets one event
    // however the dialog is closed.
    BratevoDialog(
        isVisible = isVisible,
        title = stringResource(R.string.number_suspended_dialog_title),
        description = BratevoDialog.Message.Default(
            message = stringResource(R.string.number_suspended_dialog_desc, phoneNumber)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.number_suspended_dialog_button),
            onClick = { onManageNumber() }
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.general_dismiss),
            onClick = { onDismiss() }
        ),
        onDismissRequest = onDismiss,
        negativeButton = null
    )
}

@Preview
@Composable
private fun Preview() {
    // Sample number and no-op callbacks let the design tool render the dialog on its own.
    SuspendedNumberDialog(
        phoneNumber = "+44 1234 567890",
        onManageNumber = {},
        onDismiss = {}
    )
}
