/*
 * Shows a single-button alert dialog saying a number is temporarily unavailable, with an alert
 * icon, a title and a description taken from resources. The OK button and any dismiss request both
 * call onDismiss, so the caller decides what happens when the dialog closes.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun NumberTemporaryUnavailableDialog(onDismiss: () -> Unit) {
    // The visibility state starts as true and is kept across recompositions by remember, so the
    // dialog appears as soon as this function is composed.
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.destinations_screen_number_temporary_unavailable_title),
        description =
            BratevoDialog.Message.Default(
                message =
                    stringResource(
                        R.string.destinations_screen_number_temporary_unavailable_description
                    )
            ),
        imageConfiguration =
            BratevoDialog.ImageConfiguration(
                painter = painterResource(R.drawable.alert_circle)
            ),
        positiveButton =
            BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = onDismiss
            ),
        onDismissRequest = { onDismiss() },
        negativeButton = null
    )
}

/**
 * Renders the dialog with a no-op dismiss handler.
 */
@Composable
private fun Preview() {
    NumberTemporaryUnavailableDialog(onDismiss = {})
}
