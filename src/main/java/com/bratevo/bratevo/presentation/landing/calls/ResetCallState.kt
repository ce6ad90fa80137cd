/*
 * Returns the call screen to idle. It cancels the pending call click, replaces the clicked number
 * with an empty ClickedNumber and resets the view model.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState

import com.bratevo.bratevo.presentation.calling.CallsViewModel

class ResetCallState(
    private val onCallClickState: MutableState<Boolean>,
    private val clickedNumberInstance: MutableState<ClickedNumber>,
    private val viewModel: CallsViewModel,
) {
    operator fun invoke() {
        onCallClickState.value = false
        clickedNumberInstance.value = ClickedNumber()
        viewModel.resetAll()
    }
}
