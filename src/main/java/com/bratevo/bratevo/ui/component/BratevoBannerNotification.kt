package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString

object BratevoBannerNotification {

    sealed interface Status {
        data object White : Status
        data object Gray : Status
        data object Error : Status
        data object Warning : Status
        data object Success : Status
        data object Primary : Status
    }

    sealed interface Shape {
        data object App : Shape
        data object Inline : Shape
    }

    sealed interface RightSideConfiguration {

        data class CloseButton(val onClick: () -> Unit) : RightSideConfiguration

        data class Button(val title: String, val onClick: () -> Unit) : RightSideConfiguration

        /**
         * The content runs with a RowScope receiver, so the caller's composables can use row
         * modifiers such as weight.
         */
        data class Custom(val content: @Composable RowScope.() -> Unit) : RightSideConfiguration
    }

    /**
     * Every icon variant exposes a vertical alignment, centered by default, so callers can read it
     * without checking which variant they hold.
     */
    sealed class IconConfiguration {

        abstract val alignment: Alignment.Vertical

        data class ImageVector(
            val imageVector: androidx.compose.ui.graphics.vector.ImageVector,
            override val alignment: Alignment.Vertical = Alignment.CenterVertically,
        ) : IconConfiguration()

        data class Drawable(
            @DrawableRes val iconResource: Int,
            override val alignment: Alignment.Vertical = Alignment.CenterVertically,
        ) : IconConfiguration()
    }

    /**
     * Annotated keeps styled spans, while Default holds plain text.
     */
    sealed interface Message {
        data class Default(val message: String) : Message
        data class Annotated(val message: AnnotatedString) : Message
    }
}
