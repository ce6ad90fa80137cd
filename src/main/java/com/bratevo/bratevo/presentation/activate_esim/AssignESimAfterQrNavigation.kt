/*
 * Same as the manual path, but it sets the QR-navigation flag before asking for the eSIM
 * assignment.
 */
package com.bratevo.bratevo.presentation.activate_esim

import androidx.compose.runtime.MutableState
import com.bratevo.bratevo.presentation.landing.LandingViewModel

internal suspend fun assignESimAfterQrNavigation(
    landingViewModel: LandingViewModel,
    isQRNavigationClicked: MutableState<Boolean>
) {
    isQRNavigationClicked.value = true
    landingViewModel.assignESim()
}
