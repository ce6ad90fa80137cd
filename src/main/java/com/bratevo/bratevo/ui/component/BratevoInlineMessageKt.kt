/*
 * Draws a one-row inline notice: a small tinted icon followed by styled text. The caller picks a
 * Type, which sets the icon, the icon tint and the text colour together. The caller also picks a
 * Message, which is turned into an AnnotatedString before it is shown. Both `when` expressions are
 * exhaustive over sealed interfaces, so adding a Type or Message variant will not compile until it
 * is handled here. A private preview shows one example of each Type.
 */
@file:JvmName("BratevoInlineMessageKt")

package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoInlineMessage(
    modifier: Modifier = Modifier,
    type: BratevoInlineMessage.Type,
    message: BratevoInlineMessage.Message,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon, icon tint and text colour are chosen in a single expression so they always change
        // together. painterResource is composable, so this must run inside composable content such
        // as the Row body.
        val (iconPainter, iconColor, textColor) = when (type) {
            BratevoInlineMessage.Type.Info -> Triple(
                painterResource(R.drawable.info_circle_custom),
                Design.Colors.Icon.Secondary,
                Design.Colors.Text.Secondary,
            )

            BratevoInlineMessage.Type.Error -> Triple(
                painterResource(R.drawable.x_circle),
                Design.Colors.Icon.Semantics.Sensitive,
                Design.Colors.Text.Semantics.Sensitive,
            )

            BratevoInlineMessage.Type.Warning -> Triple(
                painterResource(R.drawable.alert_circle),
                Design.Colors.Icon.Semantics.Warning,
                Design.Colors.Text.Semantics.Warning,
            )

            BratevoInlineMessage.Type.Success -> Triple(
                painterResource(R.drawable.check_circle),
                Design.Colors.Icon.Semantics.Success,
                Design.Colors.Text.Semantics.Success,
            )

            BratevoInlineMessage.Type.Promotion -> Triple(
                painterResource(R.drawable.gift_01),
                Design.Colors.Icon.Accents.Bonus,
                Design.Colors.Text.Accents.Bonus,
            )
        }
        // The icon has a null content description, so screen readers announce only the text.
        // Aligning it to the top overrides the Row's vertical centring, which keeps the icon
        // beside the first line when the text wraps. The 1.5dp top padding moves it slightly down
        // within that line.
        Icon(
            iconPainter,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 1.5.dp)
                .size(Design.IconSize.Small.dp)
                .align(Alignment.Top),
            tint = iconColor.color,
        )
        // Fixed gap between icon and text, taken from the design spacing scale.
        Spacer(Modifier.width(Design.Spacing.S.dp))

        // Plain strings are wrapped into an AnnotatedString so one Text call serves both variants.
        // Annotated input keeps its spans exactly as given.
        val resultingMessage = when (message) {
            is BratevoInlineMessage.Message.Annotated -> message.message

            is BratevoInlineMessage.Message.Default -> buildAnnotatedString {
                append(message.message)
            }
        }

        // Only the colour depends on the Type. Size and weight are the same for every type.
        Text(
            text = resultingMessage,
            style = Design.StyleBuilder()
                .size12()
                .weightMedium()
                .setColor(textColor)
                .build(),
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Stacks one message per Type so their icons and colours can be compared side by side.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BratevoInlineMessage(
            type = BratevoInlineMessage.Type.Info,
            message = BratevoInlineMessage.Message.Default("Informative text goes here"),
        )
        BratevoInlineMessage(
            type = BratevoInlineMessage.Type.Error,
            message = BratevoInlineMessage.Message.Default("Error text goes here"),
        )
        BratevoInlineMessage(
            type = BratevoInlineMessage.Type.Warning,
            message = BratevoInlineMessage.Message.Default("Warning text goes here"),
        )
        BratevoInlineMessage(
            type = BratevoInlineMessage.Type.Success,
            message = BratevoInlineMessage.Message.Default("Success text goes here"),
        )
        BratevoInlineMessage(
            type = BratevoInlineMessage.Type.Promotion,
            message = BratevoInlineMessage.Message.Default("Add $20 or more and get $5 bonus"),
        )
    }
}
