/*
 * Shows an alert dialog telling the user they cannot call or message themselves, with an alert
 * icon and a single button; the caller's onDismiss handles both the button tap and any dismiss
 * request.
 */
package com.bratevo.bratevo.presentation.landing.messages.new_message.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun YouCantCallOrMessageYourselfDialog(
    onDismiss: () -> Unit
) {
    // Starts visible on first composition; this function never clears it, so closing is left to
    // onDismiss and to BratevoDialog.
    val visible = remember { mutableStateOf(true) }

    // Title, message and button text come from string resources read during composition, so they
    // follow the current locale; passing null for negativeButton leaves the acknowledge button as
    // the only action.
    BratevoDialog(
        isVisible = visible,
        title = stringResource(R.string.you_cant_call_or_message_dialog_title),
        description = BratevoDialog.Message.Default(
            message = stringResource(R.string.you_cant_call_or_message_dialog_label)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.you_cant_call_or_message_dialog_button),
            onClick = onDismiss
        ),
        onDismissRequest = onDismiss,
        negativeButton = null
    )
}

@Preview
@Composable
private fun Preview() {
    // The no-op onDismiss means the previewed dialog never closes.
    YouCantCallOrMessageYourselfDialog(onDismiss = {})
}
