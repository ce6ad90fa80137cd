package com.bratevo.bratevo.ui.component

import androidx.compose.ui.graphics.painter.Painter

/**
 * A customizable button component that provides a consistent interface for various
 * button styles and configurations in the BrateVo application.
 */
data object BratevoButton {
    /**
     * Defines different visual styles available for buttons.
     */
    sealed interface Type {
        /**
         * Type is sealed, so a new style makes every exhaustive when over Type fail to compile
         * until it handles that style.
         */
        data object Primary : Type
        data object Secondary : Type
        data object Tertiary : Type
        data object Text : Type
        data object Error : Type
    }

    /**
     * Configures an icon to be displayed in the button.
     *
     * @property painter The icon to display
     * @property position The position of the icon relative to the button's text
     */
    data class IconConfiguration(
        val painter: Painter,
        val position: IconPosition,
    )

    /**
     * Defines where an icon should be positioned relative to the button's text.
     */
    sealed interface IconPosition {
        data object Leading : IconPosition
        data object Trailing : IconPosition
    }

    /**
     * Defines the available size variations for buttons.
     */
    sealed interface Size {
        /**
         * Adding a size likewise breaks every exhaustive when over Size until the new case is
         * covered.
         */
        data object Regular : Size
        data object Small : Size
        data object XSmall : Size
    }

    /**
     * Defines the possible states of buttons.
     */
    sealed interface State {
        /**
         * A new state must be handled wherever State is matched exhaustively.
         */
        data object Default : State
        data object Loading : State
        data object Passive : State
    }
}
