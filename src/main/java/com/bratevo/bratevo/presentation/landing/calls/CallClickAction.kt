/*
 * Handles a call-button press: copies the balance into balanceInfo, takes the first selling-price
 * rate and derives affordable whole minutes, storing each in shared MutableStates. With enough
 * minutes it dials, clears the saved number and opens the calling screen; otherwise it raises
 * showTopUpDialog. Without selling-price data it hands off to callLaunchAction in coroutineScope.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.UserBicsUsageState
import com.bratevo.bratevo.presentation.landing.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts an outgoing call if the balance covers more than one minute, otherwise asks for a top-up
private class CallClickAction(
    private val userBicsUsageState: State<UserBicsUsageState>,
    private val balanceInfo: MutableState<Float>,
    private val sellingPriceState: State<SellingPriceState>,
    private val viewModel: CallsViewModel,
    private val userState: State<UserState>,
    private val location: MutableState<String>,
    private val navController: NavController,
    private val onCallClickState: MutableState<Boolean>,
    private val ratePerMin: MutableState<Double>,
    private val maxMinutes: MutableState<Int>,
    private val phoneText: MutableState<String>,
    private val showTopUpDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
) {
    suspend operator fun invoke() {
        // Use the current balance, or 0 if no usage data has been loaded
        balanceInfo.value = userBicsUsageState.value.userBicsUsageResponse?.balance ?: 0f
        val sellingPriceState = sellingPriceState.value
        val sellingPriceResponse = sellingPriceState.sellingPriceResponse
        if (sellingPriceResponse != null) {

            ratePerMin.value = sellingPriceResponse.rates[0].rate
            // The Float balance is divided by the Double rate and truncated toward zero: a balance
            // of 5.0 at rate 2.0 gives 2.5, stored as 2, and the call goes ahead; a balance of 3.0
            // gives 1, and the top-up dialog opens.
            maxMinutes.value = (balanceInfo.value / ratePerMin.value).toInt()

            if (maxMinutes.value > 1) {
                val callPermission = onCallClickState
                val finalNumber = getSellingPriceWithFormattedPhone(phoneText.value, viewModel, userState, true, location)
                // An empty result dials nothing and leaves onCallClickState and the current screen
                // unchanged.
                if (finalNumber.isNotEmpty()) {
                    viewModel.linphoneManager.outgoingCall(finalNumber)
                    viewModel.clearPhoneNumberFromSavedStateHandle()
                    // The call is started before navigating, so the calling screen opens with the
                    // call already requested.
                    navController.navigate(Screen.CallingScreen.route)
                    callPermission.value = false
                }
            } else {
                onCallClickState.value = false
                showTopUpDialog.value = true
            }
        } else {
            // invoke returns without waiting for this launch, and onCallClickState is passed along
            // rather than reset here.
            coroutineScope.launch {
                callLaunchAction(
                    phoneText, viewModel, userState, location, onCallClickState
                )
            }
        }
    }
}
