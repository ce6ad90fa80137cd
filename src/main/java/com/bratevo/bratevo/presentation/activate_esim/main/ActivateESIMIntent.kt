/*
 * Screen actions for ActivateESIMViewModel.onIntent: start the check or clear a field.
 */
package com.bratevo.bratevo.presentation.activate_esim.main

sealed interface ActivateESIMIntent {
    object CanIActivateESIM: ActivateESIMIntent
    object ClearEvents: ActivateESIMIntent
    object ClearError: ActivateESIMIntent
}
