/*
 * Lists every user action the verify number screen can send, as a sealed interface so a `when`
 * over it must cover all ten cases; only two carry data.
 */
package com.bratevo.bratevo.presentation.verify_number.verify

/**
 * Intents represent user actions / events on the verify number screen.
 */
sealed interface VerifyNumberIntent {

    data object Init : VerifyNumberIntent
    data class OnPhoneNumberEntered(val currentEnteredPhoneNumber: String) : VerifyNumberIntent
    data object OnSelectDialNumberClick : VerifyNumberIntent
    data object OnCloseClick : VerifyNumberIntent
    data object OnContinueClick : VerifyNumberIntent
    data object OnDialogDismiss : VerifyNumberIntent
    /**
     * Carries the picked country code and its dial code as separate strings.
     */
    data class OnNewDialNumberSelected(val countryCode: String, val dialCode: String) : VerifyNumberIntent
    data object OnDismissApproveNumber : VerifyNumberIntent
    data object OnDismissSelectDialNumber : VerifyNumberIntent
    data object OnClickYesApprovePhoneNumber : VerifyNumberIntent

}
