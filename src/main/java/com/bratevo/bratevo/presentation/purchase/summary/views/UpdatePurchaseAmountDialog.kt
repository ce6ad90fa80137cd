/*
 * Asks the user to accept a different purchase amount and shows newValue, formatted with its sign,
 * in both the description and the positive button title. The caller supplies both callbacks.
 * Dismissing the dialog runs the same callback as the secondary button, so the caller only ever
 * has to handle an accept or a decline.
 */
package com.bratevo.bratevo.presentation.purchase.summary.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.BratevoDialog

@Composable
fun UpdatePurchaseAmountDialog(
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    newValue: Dollar
) {
    BratevoDialog(
        isVisible = remember { mutableStateOf(true) },
        title = stringResource(R.string.ui2_purchase_summary_min_top_up_amount_dialog_title),
        description = BratevoDialog.Message.Default(stringResource(R.string.ui2_purchase_summary_min_top_up_amount_description, newValue.toStringWithSign())),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(R.drawable.tag_01)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_min_top_up_amount_positive_button_title, newValue.toStringWithSign()),
            onClick = onPositiveClick
        ),
        secondaryButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(R.string.ui2_purchase_summary_min_top_up_amount_negative_button_title),
            onClick = onNegativeClick
        ),
        onDismissRequest = onNegativeClick,
        negativeButton = null
    )
}

@PreviewLightDark
@Composable
private fun Preview() {
    // Previews the dialog with no-op callbacks and a Dollar built from 10, in the light and dark
    // themes.
    UpdatePurchaseAmountDialog(
        onPositiveClick = {},
        onNegativeClick = {},
        newValue = Dollar(10)
    )
}
