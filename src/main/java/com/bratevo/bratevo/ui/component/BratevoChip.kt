package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Definition for BrateVo chip components
 */
data object BratevoChip {
    /**
     * Possible states for chips
     */
    sealed interface State {
        data object Default : State

        data object Selected : State
    }

    /**
     * Different icon configurations for chips
     */
    sealed interface IconConfiguration {
        /**
         * Lint flags any resource id that is not a drawable.
         */
        data class Default(
            @DrawableRes val resource: Int,
        ) : IconConfiguration

        /**
         * Runs in RowScope, so the content can use row-only modifiers.
         */
        data class Custom(
            val content: @Composable (RowScope.() -> Unit),
        ) : IconConfiguration
    }
}
