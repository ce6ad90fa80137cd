/*
 * Leaves the call flow for the add-funds screen. It clears the view model's state, cancels the
 * pending call click and resets the clicked number to an empty ClickedNumber before navigating.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.calling.CallsViewModel

class NavigateToAddFunds(
    private val viewModel: CallsViewModel,
    private val onCallClickState: MutableState<Boolean>,
    private val clickedNumberInstance: MutableState<ClickedNumber>,
    private val navController: NavController,
) {
    operator fun invoke() {
        viewModel.resetAll()
        onCallClickState.value = false
        clickedNumberInstance.value = ClickedNumber()
        // Navigation comes last, so all call state is already cleared when this screen is left.
        navController.navigate(Screen.AddFundsScreen.route)
    }
}
