/*
 * Shows a full-width info inline message with medium horizontal padding and no vertical padding.
 * The text comes from two string resources: annotatePartOfText builds an annotated string from the
 * full text and the part to annotate, and wires the caller's onClick into it. The result is passed
 * to BratevoInlineMessage as an annotated message.
 */
package com.bratevo.bratevo.presentation.landing.messages.details.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatePartOfText
import com.bratevo.bratevo.ui.component.BratevoInlineMessage
import com.bratevo.bratevo.ui.component.BratevoInlineMessage.Message
import com.bratevo.bratevo.ui.component.BratevoInlineMessage.Type
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun E2EInlineMessageView(
    onClick: () -> Unit,
) {
    // onClick goes into the annotated text, not to BratevoInlineMessage, so the message box
    // itself gets no click handler here.
    val annotatedString = annotatePartOfText(
        fullTextId = R.string.r2r_end_to_end_encrypted_message_all,
        annotatedTextId = R.string.r2r_end_to_end_encrypted_message_annotated,
        onClick = onClick,
    )

    // Vertical padding is set to zero, so any spacing above and below this message must come from
    // the parent layout.
    BratevoInlineMessage(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Design.Spacing.M.dp,
                vertical = 0.dp,
            ),
        type = Type.Info,
        message = Message.Annotated(
            message = annotatedString,
        )
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview passes an empty click lambda, so tapping the annotated part does nothing there.
    E2EInlineMessageView(onClick = {})
}
