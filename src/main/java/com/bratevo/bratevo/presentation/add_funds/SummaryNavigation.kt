/*
 * Navigates to the purchase summary screen with the typed amount filled into the route's {amount}
 * placeholder, packaged as a no-argument function object.
 */
package com.bratevo.bratevo.presentation.add_funds

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing () -> Unit lets an instance be passed wherever a plain callback is expected.
 */
class SummaryNavigation(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val amountValueState: MutableState<TextFieldValue>
) : () -> Unit{
    override fun invoke() {
        // The state is read at call time rather than at construction, so the latest edit is used;
        // "$12.50" becomes "12.50".
        coroutineScope.launch {
            // The entered amount is passed in the route without its currency sign
            navController.navigate(
                route = Screen.PurchaseSummaryScreen.route.replace("{amount}", amountValueState.value.text.replace("$", ""))
            )
        }
    }
}
