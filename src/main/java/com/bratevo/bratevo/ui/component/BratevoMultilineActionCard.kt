package com.bratevo.bratevo.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.bratevo.bratevo.ui.theme.Design

data object BratevoMultilineActionCard {
    /**
     * Not sealed, so a when over these configurations needs an else branch.
     */
    interface LeftIconConfiguration {
        data class WithResourceId(
            val id: Int,
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary,
        ): LeftIconConfiguration
        /**
         * Data class equality compares the lambda reference, so a new lambda each composition
         * makes otherwise equal instances unequal.
         */
        data class WithContent(
            val iconContent: @Composable ColumnScope.() -> Unit,
        ): LeftIconConfiguration
    }

    interface BadgeConfiguration {
        data class Badge(
            val text: String
        ): BadgeConfiguration

        data class Content(
            val iconContent: @Composable RowScope.() -> Unit
        ): BadgeConfiguration
    }

    interface RightIconConfiguration {
        data class Arrow(
            val tintColor: Design.Colors = Design.Colors.Icon.Tertiary
        ): RightIconConfiguration

        data class WithContent(
            val iconContent: @Composable RowScope.() -> Unit
        ): RightIconConfiguration
    }

}
