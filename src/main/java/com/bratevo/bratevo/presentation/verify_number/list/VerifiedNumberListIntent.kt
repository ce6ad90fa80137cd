/*
 * Names the inputs the verified-number list can receive: initial load, plus close, verify and
 * remove clicks. The remove click itself carries no number.
 */
package com.bratevo.bratevo.presentation.verify_number.list

sealed interface VerifiedNumberListIntent {
    data object Init : VerifiedNumberListIntent

    data object OnCloseClick : VerifiedNumberListIntent

    data object OnVerifyMyNumberClick : VerifiedNumberListIntent

    data object OnRemoveNumberClick : VerifiedNumberListIntent
}
