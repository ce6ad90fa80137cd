/*
 * Defines the closed set of message types and message payloads that the inline message composable
 * switches over, so each variant needs a matching branch there.
 */
package com.bratevo.bratevo.ui.component

import androidx.compose.ui.text.AnnotatedString

object BratevoInlineMessage {
    sealed interface Type {
        data object Info : Type

        data object Error : Type

        data object Warning : Type

        data object Promotion : Type

        data object Success : Type
    }

    sealed interface Message {
        data class Default(val message: String) : Message

        data class Annotated(val message: AnnotatedString) : Message
    }
}
