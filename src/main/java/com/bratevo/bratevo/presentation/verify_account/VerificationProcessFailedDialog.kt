/*
 * Shows the failed-verification dialog with an alert icon, a description that embeds
 * formattedTime, and a single OK button. Visibility lives in the caller's MutableState, so closing
 * the dialog means writing false to it.
 */
package com.bratevo.bratevo.presentation.verify_account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun VerificationProcessFailedDialog(
    isVisible: MutableState<Boolean>,
    onDismissClicked: () -> Unit,
    formattedTime: String,
){
    // The OK button only hides the dialog. onDismissClicked is called only from onDismissRequest,
    // never from OK, so callers should not count on it after OK.
    BratevoDialog(
        isVisible = isVisible,
        title = stringResource(R.string.ui2_verify_account_verification_failed_title),
        description = BratevoDialog.Message.Annotated(
            annotatedStringResource(R.string.ui2_verify_account_verification_failed_description,formattedTime)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle),
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.okay_label),
            onClick = {
                isVisible.value = false
            }
        ),
        onDismissRequest = {
            isVisible.value = false
            onDismissClicked()
        },
        negativeButton = null
    )
}

/**
 * Renders the dialog already visible with a sample remaining time of 14:53.
 */
@Preview
@Composable
private fun Preview(){
    VerificationProcessFailedDialog(
        isVisible = remember { mutableStateOf(true) },
        onDismissClicked = {},
        formattedTime = "14:53"
    )
}
