/*
 * A reusable click handler that navigates to the help screen route. The route's {fromWhere}
 * placeholder is filled with the referral onboarding type's string value, and navigation runs as a
 * coroutine in the supplied scope.
 */
package com.bratevo.bratevo.presentation.forced_onboarding.overview_referral

import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.forced_onboarding.ForcedOnboardingScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenHelpClick(private val coroutineScope: CoroutineScope, private val navController: NavController): ()->Unit {
    override fun invoke() {
        coroutineScope.launch {
            // replace swaps every literal {fromWhere}; if the route lacks that placeholder, it
            // navigates to the route unchanged.
            navController.navigate(Screen.GetHelpScreen.route.replace("{fromWhere}", ForcedOnboardingScreenType.REFERRAL.stringValue!!))
        }
    }
}
