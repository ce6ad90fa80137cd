/*
 * Click handler that navigates to the add-funds screen, putting the destinations screen name into
 * the route's {fromWhere} placeholder, and does the navigation inside a coroutine launched in the
 * supplied scope.
 */
package com.bratevo.bratevo.presentation.landing

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.AddFundsAccessibleScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddFundsClickLambda(
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        coroutineScope.launch {
            // replace swaps every occurrence of the placeholder, and a route without it is
            // navigated unchanged.
            navController.navigate(
                Screen.AddFundsScreen.route.replace(
                    oldValue = "{fromWhere}",
                    newValue = AddFundsAccessibleScreens.DESTINATIONS.screenName,
                )
            )
        }
    }
}
