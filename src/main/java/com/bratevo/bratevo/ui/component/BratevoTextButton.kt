/*
 * Declares the size and state variants that the BratevoTextButton composable maps to padding, font
 * size, color and clickability.
 */
package com.bratevo.bratevo.ui.component

data object BratevoTextButton {

    sealed interface Size {
        data object Regular : Size
        data object XSmall : Size
    }

    sealed interface State {
        data object Default : State
        data object Passive : State
        data object Error : State
    }
}
