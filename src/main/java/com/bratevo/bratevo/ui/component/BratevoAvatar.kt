/*
 * Draws a circular avatar whose diameter, font size and content are chosen from a Size and a Type.
 * The BratevoAvatar object holds the sealed option types: Type carries the name and both colors,
 * and Identified takes its colors from an AvatarColor. The composable clips a box to a circle,
 * fills it with the type's background, and then shows either a user icon or initials built by
 * toInitials from the name.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design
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

/**
 * Groups the sealed option types read by the composable function of the same name.
 */
object BratevoAvatar {

    /**
     * Each size pairs a circle diameter with the font size used for initials; the icon size for
     * each size is mapped separately inside the composable.
     */
    sealed interface Size {

        val circleSize: Dp
        val fontSize: Design.Font.Size


        data object Large : Size {
            override val circleSize: Dp = 80.dp
            override val fontSize: Design.Font.Size = Design.Font.Size.S32
        }

        data object Regular : Size {
            override val circleSize: Dp = 56.dp
            override val fontSize: Design.Font.Size = Design.Font.Size.S24
        }

        data object Small : Size {
            override val circleSize: Dp = 40.dp
            override val fontSize: Design.Font.Size = Design.Font.Size.S16
        }

    }


    sealed interface Type {
        val fullName: String
        val backgroundColor: Design.Colors
        val textColor: Design.Colors

        /**
         * Both colors are copied from avatarColor when the object is built, so equality depends
         * only on fullName and avatarColor.
         */
        data class Identified(
            override val fullName: String,
            val avatarColor: AvatarColor
        ) : Type {
            override val backgroundColor: Design.Colors = avatarColor.backgroundColor
            override val textColor: Design.Colors = avatarColor.textColor
        }

        /**
         * The text color matches the background, but the composable draws an icon for this case
         * and never reads fullName or textColor.
         */
        data object Unidentified : Type {
            override val fullName = ""
            override val backgroundColor: Design.Colors.Fill.Gray.Medium = Design.Colors.Fill.Gray.Medium
            override val textColor = Design.Colors.Fill.Gray.Medium
        }

        /**
         * Uses the same purple surface as BratevoUser, but with gray text and an empty name.
         */
        data object BratevoUnidentifiedUser : Type {
            override val fullName = ""
            override val backgroundColor: Design.Colors.Avatar.Surface.Purple = Design.Colors.Avatar.Surface.Purple
            override val textColor = Design.Colors.Fill.Gray.Medium
        }

        data class BratevoUser(
            override val fullName: String
        ) : Type {
            override val backgroundColor: Design.Colors = Design.Colors.Avatar.Surface.Purple
            override val textColor: Design.Colors = Design.Colors.Text.Link.Link_2
        }

    }


    /**
     * Palette for Identified avatars, where each entry pairs a surface color with a text color of
     * the same hue.
     */
    sealed interface AvatarColor {
        val backgroundColor: Design.Colors
        val textColor: Design.Colors

        data object Pink : AvatarColor {
            override val backgroundColor: Design.Colors = Design.Colors.Avatar.Surface.Pink
            override val textColor: Design.Colors = Design.Colors.Avatar.Text.Pink
        }

        data object Purple : AvatarColor {
            override val backgroundColor: Design.Colors = Design.Colors.Avatar.Surface.Purple
            override val textColor: Design.Colors = Design.Colors.Avatar.Text.Purple
        }

        data object Blue : AvatarColor {
            override val backgroundColor: Design.Colors = Design.Colors.Avatar.Surface.Blue
            override val textColor: Design.Colors = Design.Colors.Avatar.Text.Blue
        }

        data object Green : AvatarColor {
            override val backgroundColor: Design.Colors = Design.Colors.Avatar.Surface.Green
            override val textColor: Design.Colors = Design.Colors.Avatar.Text.Green
        }

    }
}

@Composable
fun BratevoAvatar(
    modifier: Modifier = Modifier,
    type: Type,
    size: Size,
) {
    // The caller's modifier comes first, then size, clip and background; clipping before the
    // background is what keeps the fill circular instead of square.
    Box(
        modifier = modifier
            .size(size.circleSize)
            .clip(CircleShape)
            .background(type.backgroundColor.color),
        contentAlignment = Alignment.Center
    ) {
        // Every Type subtype has a branch here, so adding a new Type means adding a branch to this
        // when.
        when (type) {
            Type.Unidentified -> {
                BratevoIcon(
                    iconSize = when (size) {
                        Size.Small -> Design.IconSize.Small
                        Size.Regular -> Design.IconSize.Medium
                        Size.Large -> Design.IconSize.Large
                    },
                    tintColor = Design.Colors.Icon.Tertiary,
                    resource = R.drawable.user_02
                )
            }

            is Type.Identified, is Type.BratevoUser -> {
                // For example, "John Doe" gives "JD". An Identified avatar with a blank name shows
                // an empty label on its colored circle.
                Text(
                    text = type.fullName.toInitials(),
                    style = Design.StyleBuilder()
                        .setSize(size.fontSize)
                        .weightBold()
                        .setColor(type.textColor)
                        .build()
                )
            }

            // Uses the same icon as Unidentified but with the accent tint, drawn over the purple
            // surface of this type.
            Type.BratevoUnidentifiedUser -> {
                BratevoIcon(
                    iconSize = when (size) {
                        Size.Small -> Design.IconSize.Small
                        Size.Regular -> Design.IconSize.Medium
                        Size.Large -> Design.IconSize.Large
                    },
                    tintColor = Design.Colors.Icon.Accents.Accent,
                    resource = R.drawable.user_02
                )
            }
        }
    }
}

// First letter of the first word plus first letter of the last word, uppercased.
private fun String.toInitials(): String {
    // A blank name returns early; without this check, trimming and splitting would still end up
    // returning an empty string.
    if (isBlank()) return ""

    // Trimming first prevents leading or trailing whitespace from producing empty first or last
    // parts, and the regex treats runs of spaces, tabs or newlines as one separator.
    val parts = trim()
        .split(Regex("\\s+"))

    val first = parts.firstOrNull()?.firstOrNull()
    // The last initial is taken only when there are at least two words, so "anna" gives "A" and
    // "mary ann lee" gives "ML", with middle words ignored.
    val last = parts.takeIf { it.size > 1 }?.lastOrNull()?.firstOrNull()

    // Uppercasing is applied to the combined string, so lowercase input still shows capital
    // initials.
    return (first?.toString() ?: "")
        .plus(last?.toString() ?: "")
        .uppercase()
}

/**
 * The previews cover each Size with Identified and different palette colors, and show each
 * non-Identified Type at Small.
 */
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
