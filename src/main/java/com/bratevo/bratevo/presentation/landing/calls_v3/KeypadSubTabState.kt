/*
 * Holds keypad state: the typed number plus two emergency flags, defaulting to empty and false.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

data class KeypadSubTabState(
    val enteredNumber: String = "",
    val isEmergencyCall: Boolean = false,
    val isEmergencyCallLabelVisible: Boolean = false
)
