/*
 * Shows an alert-icon error dialog whose title and message come from an optional error model, each
 * falling back to empty text when the model is null. Pressing OK and dismissing the dialog both
 * call the same caller callback, and there is no negative button.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun RecaptchaDialog(
    errorModel: ErrorModel?,
    onDoneClick: () -> Unit
) {
    // The visibility state starts true and is remembered across recompositions, so the dialog
    // appears as soon as it is composed.
    val dialogState = remember { mutableStateOf(true) }

    BratevoDialog(
        isVisible = dialogState,
        title = errorModel?.getTitle().orEmpty(),
        description = BratevoDialog.Message.Default(errorModel?.message.orEmpty()),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.okay_label),
            onClick = onDoneClick
        ),
        onDismissRequest = onDoneClick,
        negativeButton = null
    )
}

@Preview
@Composable
private fun Preview() {
    RecaptchaDialog(
        errorModel = null,
        onDoneClick = {}
    )
}
