package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoAvatar.AvatarColor
import com.bratevo.bratevo.ui.component.BratevoAvatar.Size
import com.bratevo.bratevo.ui.component.BratevoAvatar.Type
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun BratevoAvatar(
    modifier: Modifier = Modifier,
    type: Type,
    size: Size,
) {
    Box(
        modifier = modifier
            .size(size.circleSize)
            .clip(CircleShape)
            .background(type.backgroundColor.color),
        contentAlignment = Alignment.Center
    ) {
        // The when must cover every Type, since it renders the avatar's only content.
        when (type) {
            Type.Unidentified -> {
                BratevoIcon(
                    size = when (size) {
                        Size.Small -> Design.IconSize.Small
                        Size.Regular -> Design.IconSize.Medium
                        Size.Large -> Design.IconSize.Large
                    },
                    color = Design.Colors.Icon.Tertiary,
                    icon = R.drawable.user_02
                )
            }

            is Type.Identified, is Type.BratevoUser -> {
                Text(
                    text = type.fullName.toInitials(),
                    style = Design.StyleBuilder()
                        .setSize(size.fontSize)
                        .weightBold()
                        .setColor(type.textColor)
                        .build()
                )
            }

            // Same icon and size mapping as Unidentified; only the tint differs, accent instead of
            // tertiary.
            Type.BratevoUnidentifiedUser -> {
                BratevoIcon(
                    size = when (size) {
                        Size.Small -> Design.IconSize.Small
                        Size.Regular -> Design.IconSize.Medium
                        Size.Large -> Design.IconSize.Large
                    },
                    color = Design.Colors.Icon.Accents.Accent,
                    icon = R.drawable.user_02
                )
            }
        }
    }
}

// First letter of the first word plus first letter of the last word, uppercased.
private fun String.toInitials(): String {
    // A blank name yields "", leaving just the coloured circle with no text.
    if (isBlank()) return ""

    // Trim first so leading spaces don't produce an empty first word; \s+ merges runs of
    // whitespace, so "  ann   lee " gives "AL".
    val parts = trim()
        .split(Regex("\\s+"))

    val first = parts.firstOrNull()?.firstOrNull()
    // Second letter only when there are at least two words, so "Cher" gives "C" rather than "CC".
    val last = parts.takeIf { it.size > 1 }?.lastOrNull()?.firstOrNull()

    return (first?.toString() ?: "")
        .plus(last?.toString() ?: "")
        .uppercase()
}

@Preview
@Composable
private fun Large_Preview() {
    BratevoAvatar(
        type = Type.Identified("John Doe", AvatarColor.Purple),
        size = Size.Large
    )
}

@Preview
@Composable
private fun Regular_Preview() {
    BratevoAvatar(
        type = Type.Identified("John Doe", AvatarColor.Pink),
        size = Size.Regular
    )
}

@Preview
@Composable
private fun Small_Preview() {
    BratevoAvatar(
        type = Type.Identified("John Doe", AvatarColor.Green),
        size = Size.Small
    )
}

@Preview
@Composable
private fun Unidentified_Preview() {
    BratevoAvatar(
        type = Type.Unidentified,
        size = Size.Small
    )
}

@Preview
@Composable
private fun BratevoUser_Preview() {
    BratevoAvatar(
        type = Type.BratevoUser("John Doe"),
        size = Size.Small
    )
}

@Preview
@Composable
private fun BratevoUnidentifiedUser_Preview() {
    BratevoAvatar(
        type = Type.BratevoUnidentifiedUser,
        size = Size.Small
    )
}
