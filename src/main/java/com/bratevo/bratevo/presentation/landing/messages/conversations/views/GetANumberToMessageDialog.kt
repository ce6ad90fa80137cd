/*
 * Shows a modal dialog that offers three choices: get a number, verify the user's own number, or
 * cancel. It builds one BratevoDialog from string and drawable resources and passes each button
 * tap straight to the matching callback. Visibility is held in local state that this function
 * never changes, so the caller hides the dialog by no longer composing it.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun GetANumberToMessageDialog(
    onGetABratevoNumberClick: () -> Unit,
    onVerifyMyNumberClick: () -> Unit,
    onCancelClick: () -> Unit,
) {

    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.get_a_bratevo_number_to_message_dialog_title),
        description = BratevoDialog.Message.Default(
            message = stringResource(R.string.get_a_bratevo_number_to_message_dialog_desc),
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle),
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.get_a_bratevo_number_to_message_dialog_buy_number_button),
            onClick = onGetABratevoNumberClick,
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.get_a_bratevo_number_to_message_dialog_verify_number_button),
            onClick = onVerifyMyNumberClick,
        ),
        negativeButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_general_cancel),
            onClick = onCancelClick,
        ),
        onDismissRequest = onCancelClick,

        )


}

/**
 * Renders the dialog with no-op callbacks so its layout can be checked in the IDE preview.
 */
@Composable
@Preview
@Suppress("OPT_IN_USAGE", "UnusedPrivateMember")
private fun Preview() {
    GetANumberToMessageDialog(
        onGetABratevoNumberClick = {},
        onVerifyMyNumberClick = {},
        onCancelClick = {},
    )
}
