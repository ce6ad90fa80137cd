/*
 * Draws a circular badge that holds up to two uppercase initials taken from a full name, with
 * colours chosen by the caller. The badge has no size of its own, so the caller's modifier sets
 * it; the preview passes 80 dp, for example.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.ui.theme.Design

@Composable
fun InitialsAvatar(
        fullName: String,
        backgroundColor: Color,
        textColor: Color,
        modifier: Modifier = Modifier,
        style: TextStyle =
                Design.StyleBuilder().weightBold().heightRegular().size16().build(),
) {
    val trimmedName = fullName.trim()
    // Splits only on the space character, and the filter drops the empty pieces left by runs of
    // spaces. For example, " jamie   rivera " is trimmed and split into ["jamie","","","rivera"],
    // then filtered to ["jamie","rivera"], which gives "JR". Tabs and other whitespace are not
    // treated as separators.
    val nameParts = trimmedName.split(" ").filter { it.isNotEmpty() }

    // First letter of the first one or two name parts
    val initials =
            when {
                // A blank or all-space name shows an empty circle.
                nameParts.isEmpty() -> ""
                // Every part is non-empty after the filter, so take(1) always yields one
                // character. Parts after the second are ignored, so "Ana Maria Lopez" becomes
                // "AM".
                nameParts.size == 1 -> nameParts[0].take(1).uppercase()
                else -> (nameParts[0].take(1) + nameParts[1].take(1)).uppercase()
            }

    // The caller's modifier comes before the background, so any size it sets also bounds the
    // circle. The text is centred inside it.
    Box(
            modifier = modifier.background(color = backgroundColor, shape = CircleShape),
            contentAlignment = Alignment.Center,
    ) { Text(text = initials, color = textColor, style = style) }
}

@Preview
@Composable
fun InitialsAvatarPreview() {
    InitialsAvatar(
            fullName = "Jamie Rivera",
            backgroundColor = Design.Colors.Avatar.Surface.Purple.color,
            textColor = Design.Colors.Text.Link.Link_2.color,
            modifier = Modifier.size(80.dp),
            style = Design.StyleBuilder().weightBold().size32().build(),
    )
}
