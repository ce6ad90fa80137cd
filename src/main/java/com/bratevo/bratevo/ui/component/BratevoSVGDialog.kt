package com.bratevo.bratevo.ui.component

import androidx.compose.ui.text.AnnotatedString

data object BratevoSVGDialog {
    interface ImageConfiguration {
        data class SVG(val link: String) : ImageConfiguration
    }

    interface Message {
        data class Annotated(val message: AnnotatedString) : Message
        data class Default(val message: String) : Message
    }

    /**
     * Equality compares onClick by reference, so new lambdas make otherwise identical
     * configurations unequal.
     */
    data class ButtonConfiguration(
        val title: String,
        val onClick: () -> Unit
    )

}
