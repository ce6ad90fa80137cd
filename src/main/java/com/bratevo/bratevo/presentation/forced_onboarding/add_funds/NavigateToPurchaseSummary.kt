/*
 * Navigates to the purchase summary screen and fills the route's amount placeholder from the text
 * field contents, read when the action runs.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.add_funds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen

class NavigateToPurchaseSummary(
    private val navController: NavController,
    private val textFieldValueState: MutableState<TextFieldValue>
) {
    suspend operator fun invoke() {
        // Every dollar sign is removed and the rest is kept as is, so "$25" fills {amount} with
        // "25".
        navController.navigate(
            Screen.PurchaseSummaryScreen.route.replace(
                oldValue = "{amount}",
                newValue = textFieldValueState.value.text.replace("$", "")
            )
        )
    }
}
