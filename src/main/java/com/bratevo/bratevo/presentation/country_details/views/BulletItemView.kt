/*
 * Draws one bulleted line: a bullet glyph followed by the item's text, with each text part of the
 * model appended as its own styled span so that bold and regular runs can mix in one paragraph.
 * The caller picks the base size through the style builder, and every span shares the secondary
 * text colour.
 */
package com.bratevo.bratevo.presentation.country_details.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.bratevo.bratevo.presentation.country_details.BulletItemUIModel
import com.bratevo.bratevo.presentation.country_details.TextPartUIModel
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BulletItemView(
    bullet: BulletItemUIModel,
    textSize: Design.StyleBuilder = Design.StyleBuilder()
        .size14()
) {
    // Top alignment keeps the bullet level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            modifier = Modifier.padding(end = Design.Spacing.S.dp)
        )
        Text(
            text =
                buildAnnotatedString {
                    // Parts are appended in list order, and an empty list leaves only the bullet
                    // visible.
                    bullet.parts.forEach { part ->
                        val style = if (part.isBold) {
                            textSize.weightBold()
                        } else {
                            textSize.weightRegular()
                        }

                        withStyle(
                            style.heightRegular()
                                .setColor(Design.Colors.Text.Secondary)
                                .alignJustify()
                                .build()
                                .toSpanStyle()
                        ) {
                            append(part.text)
                        }
                    }
                }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    BulletItemView(
        bullet = BulletItemUIModel(
            listOf(TextPartUIModel("Text", true))
        )
    )
}
