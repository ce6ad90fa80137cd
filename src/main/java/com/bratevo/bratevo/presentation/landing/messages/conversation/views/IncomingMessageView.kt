/*
 * Draws a received chat message as a bubble on the left side of the row, with the message body and
 * a smaller time label under one ChatFlexBoxLayout. The body Text sends each text layout result to
 * measureText on a remembered ChatRowData. The same object is passed to ChatFlexBoxLayout as its
 * data, so both sides share that one state. A long press passes the message back to the caller.
 * The preview supplies a US locale and a sample message.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.formatTimeForConversationMessage
import com.bratevo.bratevo.common.flexbox.ChatFlexBoxLayout
import com.bratevo.bratevo.common.flexbox.ChatRowData
import com.bratevo.bratevo.common.flexbox.measureText
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.ui.theme.Design
import com.bratevo.bratevo.domain.model.messages.ChatMessageState
import java.time.LocalDateTime
import java.util.Locale

/**
 * isTailVisible picks the bubble shape. onLongClick gets back the same message this view was
 * given.
 */
@Composable
fun IncomingMessageView(
    message: MessageModel.Chat,
    isTailVisible: Boolean,
    onLongClick: (MessageModel.Chat) -> Unit,
) {
    val context = LocalContext.current
    // The locale and the context are used together to format message.time for the signature text.
    val locale = LocalLocale.current

    // This has no remember keys, so each instance of this view keeps one ChatRowData across
    // recompositions, even when a different message is passed in. The onTextLayout lambda is keyed
    // on it, so the callback is not rebuilt on each recomposition.
    val data = remember {
        ChatRowData()
    }

    // fillMaxWidth(.85f) limits the row to 85% of the space it is offered. For example, 360dp
    // becomes 306dp, which leaves a gap on the end side.
    Row(
        modifier = Modifier.fillMaxWidth(.85f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // Modifier order matters here. Background and combinedClickable come before padding, so
        // both the colour and the long-press area cover the padded region.
        ChatFlexBoxLayout(
            modifier = Modifier
                .background(
                    color = Design.Colors.Naturals.White.color,
                    shape = if (isTailVisible) {
                        // When isTailVisible is true, this tailed shape is used with tailOnRight =
                        // false.
                        ChatBubbleShape(tailOnRight = false)
                    } else {
                        // When there is no tail, the bubble falls back to uniform corners with the
                        // regular radius.
                        RoundedCornerShape(Design.Radius.Regular.dp)
                    }
                )
                .combinedClickable(
                    onClick = {},
                    onLongClick = { onLongClick(message) }
                )
                .padding(
                    horizontal = Design.Spacing.M.dp,
                    vertical = Design.Spacing.XS.dp
                ),
            content = {
                Text(
                    text = message.body,
                    style = Design.StyleBuilder()
                        .size16()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Primary)
                        .build(),
                    onTextLayout = remember(data) {
                        { layoutResult: TextLayoutResult ->
                            data.measureText(layoutResult)
                        }
                    }
                )
            },
            signature = {
                Text(
                    text = message.time.formatTimeForConversationMessage(context, locale),
                    modifier = Modifier.padding(start = Design.Spacing.M.dp),
                    style = Design.StyleBuilder()
                        .size12()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Tertiary)
                        .build()
                )
            },
            data = data
        )
    }
}

@Composable
private fun Preview() {
    // LocalLocale is provided here so the time formatter has a locale in the preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        // The sample uses LocalDateTime.now(), so the time shown changes on each render.
        IncomingMessageView(
            message = MessageModel.Chat(
                uniqueMessageId = "0",
                linphoneMessageId = "",
                body = "Hello there",
                isOutgoing = false,
                state = ChatMessageState.Delivered,
                time = LocalDateTime.now(),
                aNumber = "",
                bNumber = "",
                totalPartCount = 1,
                partSequenceNo = 1
            ),
            isTailVisible = true,
            onLongClick = {}
        )
    }
}
