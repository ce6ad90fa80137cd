/*
 * Handles the use-code tap: on a rooted device it only raises a flag that shows a dialog, and
 * otherwise it records the click event and navigates to the referral code screen.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.presentation.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * isRooted is fixed when the object is built, so a change in device status needs a new instance.
 */
class UseCodeClickAction(
    private val isRooted: Boolean,
    private val showRootedDeviceDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val sendAnalyticEvent: MutableState<BratevoEventNames?>,
    private val navController: NavController,
) : () -> Unit {

    override fun invoke() {
        // Rooted devices get a warning dialog instead of the referral code screen
        if (isRooted) {
            // No analytics event is recorded on this branch.
            showRootedDeviceDialog.value = true
        } else {
            sendAnalyticEvent.value = BratevoEventNames.WALLET_LANDING_USE_CODE_CLICK
            coroutineScope.launch {
                navController.navigate(Screen.UseReferralCodeScreen.route)
            }
        }
    }
}
