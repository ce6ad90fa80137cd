/*
 * Builds the confirmation page shown after feedback is shared by passing a plain title, a styled
 * message and a go-home button label to CoreSuccessPage.
 */
package com.bratevo.bratevo.presentation.support.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common_views.CoreSuccessPage
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun ShareFeedbackSuccessScreen(onGoHomeClick: () -> Unit) {
    // Arguments are positional: the click handler, then the title, the message and the button
    // text.
    CoreSuccessPage({ onGoHomeClick() }, getTitle(), getMessage(), stringResource(id = R.string.ui2_general_go_to_home_button))
}

@Composable
private fun getTitle(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(id = R.string.support_success_share_feedback_title))
    }
}

@Composable
private fun getMessage() = buildAnnotatedString {
    // One span style covers the whole message: size 16, regular height and weight, in the
    // secondary text colour.
    withStyle(
        style = Design.StyleBuilder().size16().heightRegular().weightRegular().setColor(
            Design.Colors.Text.Secondary
        ).build().toSpanStyle()
    ) {
        append(stringResource(id = R.string.support_success_share_feedback_message))
        // The two newlines leave one blank line between the feedback message and the thank-you
        // line.
        append("\n\n")
        append(stringResource(id = R.string.support_success_thank_you))
    }
}

@Composable
@Preview
private fun Preview() {
    // The preview passes an empty click handler, so the button does nothing here.
    CoreSuccessPage({}, getTitle(), getMessage(), stringResource(id = R.string.ui2_general_go_to_home_button))
}
