/*
 * Declares the fixed set of sign-in providers the button can render.
 */
package com.bratevo.bratevo.ui.component

data object BratevoSSOButton {
    sealed interface Provider {
        data object Google : Provider

        data object Apple : Provider

        data object Facebook : Provider
    }
}
