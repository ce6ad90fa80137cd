/*
 * A sealed Type with two data objects, Low and RunOut, so when-matches over it are exhaustive.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversation.views

object BalanceBanner {
    sealed interface Type {
        data object Low : Type
        data object RunOut : Type
    }
}
