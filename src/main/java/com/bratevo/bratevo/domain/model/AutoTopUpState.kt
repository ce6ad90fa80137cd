/*
 * Sealed, so a when over its four states needs no else branch.
 */
package com.bratevo.bratevo.domain.model

sealed interface AutoTopUpState {
    data object On: AutoTopUpState
    data object Off: AutoTopUpState
    data object Failed: AutoTopUpState
    data object Default: AutoTopUpState
}
