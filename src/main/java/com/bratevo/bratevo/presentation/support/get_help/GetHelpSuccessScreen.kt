/*
 * Shows the page that follows a submitted help request. GetHelpSuccessScreen builds a title and a
 * styled message from string resources and the user's email, which it reads from SupportViewModel.
 * It hands both to CoreSuccessPage and forwards the home button's click to onGoHomeClick. Every
 * span of the message uses the secondary text color and differs only in size and weight.
 */
package com.bratevo.bratevo.presentation.support.get_help

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage
import com.bratevo.bratevo.presentation.support.SupportViewModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun GetHelpSuccessScreen(
    supportViewModel: SupportViewModel = hiltViewModel(),
    onGoHomeClick: () -> Unit
) {
    CoreSuccessPage(
        {
            onGoHomeClick()
        },
        getTitle(),
        getMessage(supportViewModel.getUserEmail()),
        stringResource(R.string.ui2_general_go_to_home_button)
    )
}

@Composable
private fun getTitle(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.support_success_get_help_title))
    }
}

@Composable
private fun getMessage(userEmail: String): AnnotatedString {
    return buildAnnotatedString {
        // Lead paragraph in size 20 bold, set apart from the 16-size reminder spans that follow.
        withStyle(
            Design.StyleBuilder()
                .size20()
                .heightMedium()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build().toSpanStyle()
        ) {
            append(stringResource(R.string.support_success_get_help_message))
            // Three newlines end the line and leave two blank lines before the reminder.
            append("\n\n\n")
        }

        withStyle(
            Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build().toSpanStyle()
        ) {
            append(stringResource(R.string.support_success_get_help_email_reminder_1))
            append("\n")
        }

        withStyle(
            Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightBold()
                .setColor(Design.Colors.Text.Secondary)
                .build().toSpanStyle()
        ) {
            // Bold email sits between the two reminder strings with no added spaces, so any
            // spacing must come from the resource text.
            append(userEmail)
        }

        withStyle(
            Design.StyleBuilder()
                .size16()
                .heightRegular()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .build().toSpanStyle()
        ) {
            append(stringResource(R.string.support_success_get_help_email_reminder_2))
            append("\n\n\n")
            append(stringResource(R.string.support_success_thank_you))
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    CoreSuccessPage(
        {},
        getTitle(),
        getMessage("user@mail.example"),
        stringResource(R.string.ui2_general_go_to_home_button)
    )
}
