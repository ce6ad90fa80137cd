/*
 * Shows an alert dialog saying the device does not support eSIM, with a positive button and a
 * secondary button. Both buttons hand control back to the caller through its two callbacks. The
 * dialog holds its own visibility state, set to true when it first enters the composition. So the
 * caller controls whether it appears by including or leaving out this composable.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoDialog.ButtonConfiguration
import com.bratevo.bratevo.ui.component.BratevoDialog.ImageConfiguration
import com.bratevo.bratevo.ui.component.BratevoDialog.Message

@Composable
fun DeviceNotSupportESIMDialog(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.ui2_purchase_summary_esim_dialog_title),
        description = Message.Annotated(annotatedStringResource(R.string.ui2_purchase_summary_esim_info_dialog_message)),
        imageConfiguration = ImageConfiguration(painterResource(R.drawable.alert_circle)),
        positiveButton = ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_positive_button),
            onClick = onPositiveClick
        ),
        secondaryButton = ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_esim_dialog_negative_button),
            onClick = onNegativeClick
        ),
        // Dismissing the dialog acts like the positive button
        onDismissRequest = onPositiveClick,
        negativeButton = null
    )
}

@Preview
@Composable
private fun Preview() {
    DeviceNotSupportESIMDialog( onPositiveClick = { }, onNegativeClick = {})
}
