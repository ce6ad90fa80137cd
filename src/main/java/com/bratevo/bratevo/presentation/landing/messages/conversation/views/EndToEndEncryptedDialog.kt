/*
 * Shows an informational dialog about end-to-end encryption with a lock image, a title, a
 * description and a single OK button. Both that button and a dismiss request hand control back
 * through onDismiss, so the caller decides when the dialog leaves.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
internal fun EndToEndEncryptedDialog(
    onDismiss: () -> Unit
){
    // Visibility is remembered as true on entry, so the dialog appears once composed and stays
    // until the caller stops composing it.
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.e2e_encryption_bottom_sheet_title),
        description = BratevoDialog.Message.Default(stringResource(R.string.e2e_encryption_bottom_sheet_label)),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painterResource(R.drawable.lock_02)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.okay_label),
            {
                // The OK button runs the same callback as a dismiss request, giving the caller one
                // exit path.
                onDismiss()
            }
        ),
        onDismissRequest = onDismiss,
        negativeButton = null
    )
}

@Composable
private fun Preview() {
    EndToEndEncryptedDialog(
        onDismiss = {}
    )
}
