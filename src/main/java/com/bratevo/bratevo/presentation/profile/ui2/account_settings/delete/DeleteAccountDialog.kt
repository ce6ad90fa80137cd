/*
 * Shows a confirmation dialog before account deletion, using the shared BratevoDialog with a
 * warning icon, a title, a description and two buttons. The positive button calls onPositive. Both
 * the secondary button and a dismiss request call onNegative, so every way of closing the dialog
 * except confirming is treated as a refusal.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.delete

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun DeleteAccountDialog(onPositive: () -> Unit, onNegative: () -> Unit) {
    // The visibility flag starts as true and this file never changes it, so callers decide whether
    // the dialog shows by whether they compose this function.
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(id = R.string.ui2_delete_account_dialog_title),
        description = BratevoDialog.Message.Default(stringResource(id = R.string.ui2_delete_account_dialog_description)),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.ui2_delete_account_dialog_positive_button_v2),
            onClick = remember(onPositive) {
                { onPositive.invoke() }
            }
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = R.string.ui2_delete_account_dialog_negative_button),
            onClick = remember(onNegative) {
                { onNegative.invoke() }
            },
        ),
        onDismissRequest = remember(onNegative) {
            { onNegative.invoke() }
        },
        negativeButton = null
    )
}

@Composable
private fun Preview() {
    DeleteAccountDialog(onPositive = {}, onNegative = {})
}
