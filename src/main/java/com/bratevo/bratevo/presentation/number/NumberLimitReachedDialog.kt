/*
 * Shows an alert dialog saying the number limit is reached, with an alert icon, a manage action
 * and a cancel action. The positive button calls onManageNumbersClick. The cancel button and an
 * outside dismiss request both call onDismiss. This composable never changes the visibility state
 * itself.
 */
package com.bratevo.bratevo.presentation.number

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.preview.BratevoPreview

@Composable
fun NumberLimitReachedDialog(
    onManageNumbersClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Wrapped in remember so recomposition does not reset it. It starts true each time the dialog
    // enters composition, and BratevoDialog receives the MutableState itself.
    val isVisible = remember { mutableStateOf(true) }

    BratevoDialog(
        isVisible = isVisible,
        title = stringResource(R.string.number_limit_reached_dialog_title),
        description = BratevoDialog.Message.Default(
            message = stringResource(R.string.number_limit_reached_dialog_body)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.number_limit_reached_dialog_manage),
            onClick = onManageNumbersClick
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_general_cancel),
            onClick = onDismiss
        ),
        negativeButton = null,
        onDismissRequest = onDismiss
    )
}

/**
 * Previews the dialog with no-op callbacks.
 */
@Composable
@Preview
private fun Preview() = BratevoPreview {
    NumberLimitReachedDialog(
        onManageNumbersClick = {},
        onDismiss = {}
    )
}
