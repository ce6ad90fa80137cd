/*
 * Shows an alert dialog saying a phone number is not available, with the number in international
 * format in the title. It has one positive button whose label comes from the caller's string
 * resource, and no negative button. Dismissing the dialog calls onNegativeClick. Visibility is
 * held in local state that starts true, so the dialog shows as soon as it is composed.
 */
package com.bratevo.bratevo.presentation.number.buy.views

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.preview.PreviewSamples

@Composable
fun NumberNotAvailableDialog(
    phoneNumber: PhoneNumber,
    @StringRes positiveTitle: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
) {
    // Remembered across recompositions and never set to false here, so hiding it is left to
    // BratevoDialog or to the caller removing this composable.
    val showDialog = remember {
        mutableStateOf(true)
    }
    // The number is formatted with libphonenumber's INTERNATIONAL style, which starts with a plus
    // sign and the country calling code.
    BratevoDialog(
        isVisible = showDialog,
        title = stringResource(
            R.string.change_number_screen_number_not_available_title,
            PhoneNumberUtil
                .getInstance()
                .format(phoneNumber.number, INTERNATIONAL)
        ),
        description = BratevoDialog.Message.Default(
            stringResource(R.string.change_number_screen_number_not_available_desc)
        ),
        imageConfiguration = BratevoDialog.ImageConfiguration(
            painter = painterResource(id = R.drawable.alert_circle)
        ),
        positiveButton = BratevoDialog.ButtonConfiguration(
            title = stringResource(id = positiveTitle),
            onClick = onPositiveClick
        ),
        negativeButton = null,
        onDismissRequest = onNegativeClick
    )
}

@Preview
@Composable
private fun Preview() {
    NumberNotAvailableDialog(
        phoneNumber = PreviewSamples.BRATEVO_PHONE_NUMBER,
        positiveTitle = R.string.change_number_screen_number_not_available_positive_button_title,
        onNegativeClick = {},
        onPositiveClick = {}
    )
}
