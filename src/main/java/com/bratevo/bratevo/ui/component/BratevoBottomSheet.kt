package com.bratevo.bratevo.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data object BratevoBottomSheet {
    sealed interface Type {
        data object Success : Type
        data object Security : Type
        data object Error : Type
        /**
         * Because the constructor is private, a Custom instance can only be created from within
         * this declaration.
         */
        data class Custom private constructor(
            val imageVector: ImageVector,
            val iconTint: Color,
            val backgroundColor: Color,
        ) : Type
    }
}
