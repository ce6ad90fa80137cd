package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes

/**
 * Namespace for badge options; the sealed interfaces make a when over each option exhaustive
 * without an else branch.
 */
data object BratevoBadge {

    sealed interface Type {
        data object Informative : Type
        data object Success : Type
        data object Error : Type
        data object Promotional : Type
        data object Bonus : Type
    }

    sealed interface Size {
        data object Large : Size
        data object Regular : Size
    }

    sealed interface Style {
        data object Solid : Style
        data object Light : Style
        data object NoBackground : Style
    }

    data class ImageConfiguration(@DrawableRes val drawableRes: Int)
}
