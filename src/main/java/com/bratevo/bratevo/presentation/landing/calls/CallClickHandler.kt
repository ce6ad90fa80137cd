/*
 * Handles a press of the call button by launching a coroutine in the given scope. The handler
 * reads the stored last called number from the view model's shared preferences. It either fills
 * the dial text with that number or sets the call-click flag.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bratevo.bratevo.presentation.calling.CallsViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.linphone.core.RegistrationState

internal class CallClickHandler(
    private val coroutineScope: CoroutineScope,
    private val viewModel: CallsViewModel,
    private val onCallClickState: MutableState<Boolean>,
    private val registrationStatus: State<RegistrationState>,
    private val phoneText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // A missing stored number becomes empty, so an empty field with nothing stored falls
            // through to the flag branch.
            val lastCalledNumber =
                viewModel.getSharedPreferencesManager().getLastCalledNumber() ?: ""
            // An empty dial field is first filled with the last called number
            if (phoneText.value.isEmpty() && lastCalledNumber.isNotEmpty()) {
                phoneText.value = phoneText.value + lastCalledNumber
            } else {
                // The flag is true only when getCurrentCallNumber() returns 0 and registration is
                // Ok; any other case sets it to false.
                onCallClickState.value = viewModel.getLinphoneManager().getCurrentCallNumber() == 0 &&
                    registrationStatus.value == RegistrationState.Ok
            }
        }
    }
}
