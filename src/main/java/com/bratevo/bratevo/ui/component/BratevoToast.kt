package com.bratevo.bratevo.ui.component

import androidx.annotation.StringRes

object BratevoToast {

    /**
     * Sealed, so a when over Message covers Res and Raw without else.
     */
    sealed interface Message {
        data class Res(@param:StringRes val id: Int) : Message
        data class Raw(val text: String) : Message
    }

    sealed interface Type {
        data object Info : Type
        data object Success : Type
        data object Error : Type
    }
}
