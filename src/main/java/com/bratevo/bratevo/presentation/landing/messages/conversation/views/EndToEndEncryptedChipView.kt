/*
 * Shows a tappable chip with centered, secondary-colored size-12 text. The text is built from a
 * full string resource with one annotated part, and the same onClick goes both to that annotated
 * text and to the surrounding chip box.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.annotatePartOfText
import com.bratevo.bratevo.ui.theme.Design

@Composable
internal fun EndToEndEncryptedChipView(
    onClick: () -> Unit
) {
    // Passes the full-text id, the id of the part to annotate and onClick; the returned text is
    // what Text displays.
    val messageBody = annotatePartOfText(
        fullTextId = R.string.chat_message_r2r_chip_all,
        R.string.chat_message_r2r_chip_annotated,
        onClick = onClick
    )
    // The clickable box wraps the Text, so a tap anywhere on the chip calls onClick.
    MessageChipBox(modifier = Modifier.clickable { onClick() }) {
        Text(
            text = messageBody,
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size12()
                .weightRegular()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
    }
}

@Composable
private fun Preview() {
    EndToEndEncryptedChipView(
        onClick = {}
    )
}
