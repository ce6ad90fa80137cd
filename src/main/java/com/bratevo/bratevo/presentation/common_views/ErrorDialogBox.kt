/*
 * Shows a Material 3 alert for an error. The title uses the primary color in the bold font, and
 * the message uses the body color in the regular font. The dialog keeps no visibility state of its
 * own.
 */
package com.bratevo.bratevo.presentation.common_views

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.boldTextColor
import com.bratevo.bratevo.ui.theme.bratevoPrimaryColor

/**
 * Error alert with a title, the error text and one OK button. Tapping OK, the scrim or back all
 * call onDismiss; the caller hides the dialog by clearing the error it shows.
 */
@Composable
fun ErrorDialogBox(
    title: String,
    message: String,
    onDismiss: () -> Unit,
) {
    // The dialog has no separate dismiss button. The only button is the confirm slot, and it
    // reports the same dismissal as the scrim and back.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                // The OK label is read from string resources, so it follows the device language.
                Text(
                    text = stringResource(R.string.error_dialog_box_button_ok),
                )
            }
        },
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = bratevoPrimaryColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_bold))
                )
            )
        },
        text = {
            Text(
                text = message,
                style = TextStyle(
                    color = boldTextColor,
                    fontSize = 14.sp,
                    lineHeight = 21.sp,
                    fontFamily = FontFamily(Font(R.font.manrope_regular))
                )
            )
        },
    )
}
