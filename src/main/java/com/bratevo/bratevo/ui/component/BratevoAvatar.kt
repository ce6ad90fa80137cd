package com.bratevo.bratevo.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.ui.theme.Design

object BratevoAvatar {

    /**
     * Sealed, so a `when` over sizes stays exhaustive and a new size must be handled at every
     * branch.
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
         * The colors are read from avatarColor once, at construction. They are declared in the
         * body, so the generated equals and hashCode ignore them and compare only fullName and
         * avatarColor.
         */
        data class Identified(
            override val fullName: String,
            val avatarColor: AvatarColor
        ) : Type {
            override val backgroundColor: Design.Colors = avatarColor.backgroundColor
            override val textColor: Design.Colors = avatarColor.textColor
        }

        data object Unidentified : Type {
            override val fullName = ""
            /**
             * The text color is the same as the background color, and fullName is empty.
             */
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
     * Each entry pairs a surface color with the text color of the same hue.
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
