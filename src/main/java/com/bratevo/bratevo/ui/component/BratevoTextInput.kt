package com.bratevo.bratevo.ui.component

import androidx.compose.ui.text.AnnotatedString

/**
 * These interfaces are not sealed, so a when over any of them is not exhaustive and needs an else
 * branch.
 */
object BratevoTextInput {

    interface Type {
        data object Default : Type

        data object Disabled : Type
    }

    interface TrailingIconConfiguration {
        data object Password : TrailingIconConfiguration

        data object Close : TrailingIconConfiguration
    }

    interface SupportConfiguration {
        data object InvalidEmail : SupportConfiguration

        data object InvalidPassword : SupportConfiguration

        data class DidYouMean(val emailAddress: String, val onClick: () -> Unit) : SupportConfiguration

        data class CustomError(val annotatedString: AnnotatedString) : SupportConfiguration
    }
}
