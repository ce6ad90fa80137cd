/*
 * Shows a locked-account alert through the shared BratevoDialog, with an alert image, a
 * left-aligned title, and a description that embeds formattedTime. The caller owns the isVisible
 * state. The dialog reads that state to decide whether to show, and sets it to false when the Okay
 * button is tapped or the dialog is dismissed. Only the positive button is configured.
 */
package com.bratevo.bratevo.presentation.login.password

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun LoginTemporaryBlockedDialog(
    isVisible: MutableState<Boolean>,
    formattedTime: String,
) {
    // Both exit paths write false into the same caller-owned state, so the caller needs to observe
    // that state for the dialog to stay hidden.
    BratevoDialog(
        isVisible = isVisible,
        title = stringResource(id = R.string.ui2_login_password_account_temporary_locked_title),
        description = BratevoDialog.Message.Default(
            message = stringResource(id = R.string.ui2_login_password_account_temporary_locked_description_1, formattedTime)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.okay_label),
            onClick = {
                isVisible.value = false
            }
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle_login_temporary_blocked_dialog),
            modifier = Modifier
                .size(100.dp)
        ),
        textAlignConfiguration = BratevoDialog.TextAlignConfiguration(
            titleAlign = TextAlign.Left,
            descriptionAlign = TextAlign.Left),
        onDismissRequest = {
            isVisible.value = false
        },
        negativeButton = null
    )
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // Renders the dialog already open with a sample time string for the design preview.
    LoginTemporaryBlockedDialog(
        isVisible = remember {
            mutableStateOf(true)
        },
        formattedTime = "14:53"
    )
}
