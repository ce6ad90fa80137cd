/*
 * Sets the manual-navigation flag to true, then has the landing view model assign an eSIM.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.runtime.MutableState
import com.bratevo.bratevo.presentation.landing.LandingViewModel

internal suspend fun assignESimAfterManualNavigation(
    landingViewModel: LandingViewModel,
    isManualNavigationClicked: MutableState<Boolean>
) {
    isManualNavigationClicked.value = true
    landingViewModel.assignESim()
}
