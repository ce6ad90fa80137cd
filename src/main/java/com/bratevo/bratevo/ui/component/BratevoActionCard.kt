package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.theme.Design

data object BratevoActionCard {

    /**
     * Sealed, so a when over these cases needs no else branch and must cover each one.
     */
    sealed interface LeftIconConfiguration {
        data class WithResourceId(
            @DrawableRes val id: Int,
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary
        ) : LeftIconConfiguration
        /**
         * Equality compares the lambda by identity, so a freshly created lambda makes two
         * otherwise identical configurations unequal.
         */
        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit
        ) : LeftIconConfiguration
    }

    internal sealed interface RightIconConfiguration {
        data class Arrow(
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary,
            val iconSize: Design.IconSize = Design.IconSize.Regular
        ) : RightIconConfiguration

        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit,
        ) : RightIconConfiguration
    }

    internal sealed interface BadgeConfiguration {
        data class Badge(val text: String) : BadgeConfiguration
        data class Content(val iconContent: @Composable RowScope.() -> Unit) : BadgeConfiguration
    }
}
