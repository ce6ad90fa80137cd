/*
 * Starts an outgoing call only after checking that the caller can afford it. It reads the first
 * selling-price rate and the user's balance, works out how many whole minutes the balance buys and
 * stores those values in shared state. When the check passes, it hands the rate and limit to the
 * call manager, saves the contact name, dials and opens the calling screen. Otherwise it opens the
 * top-up dialog. Without a selling price it only resets the price in the view model.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.forced_onboarding.add_funds.SellingPriceState
import com.bratevo.bratevo.presentation.landing.UserBicsUsageState

class StartCallWithSellingPrice(
    private val viewModel: CallsViewModel,
    private val sellingPriceState: State<SellingPriceState>,
    private val userBicsUsageState: State<UserBicsUsageState>,
    private val selectedContact: MutableState<Contact?>,
    private val formattedPhoneNumber: String,
    private val navController: NavController,
    private val balanceInfo: MutableState<Float>,
    private val ratePerMin: MutableState<Double>,
    private val maxMinutes: MutableState<Int>,
    private val showTopUpDialog: MutableState<Boolean>,
) {
    operator fun invoke() {
        sellingPriceState.value.sellingPriceResponse?.let { sellingPrice ->
            viewModel.linphoneManager.updateDestination(sellingPrice.rates[0].destination)
            // Without usage data the call is not started and nothing is shown.
            if (userBicsUsageState.value.userBicsUsageResponse != null) {
                val userBicsUsage = userBicsUsageState.value.userBicsUsageResponse
                balanceInfo.value =
                    userBicsUsage?.balance ?: 0f

                ratePerMin.value = sellingPrice.rates[0].rate

                // toInt truncates. A balance of 2.5 at 1.0 per minute gives 2 and starts the call,
                // while 1.9 gives 1 and opens the top-up dialog.
                maxMinutes.value = (balanceInfo.value / ratePerMin.value).toInt()

                // Only start the call if the balance covers more than one minute
                if (maxMinutes.value > 1) {
                    viewModel.linphoneManager.updateRatePerMin(ratePerMin.value)
                    viewModel.linphoneManager.updateMaxMinutes(maxMinutes.value)
                    // This saves the selected contact's name, or null when no contact is selected.
                    viewModel.saveMatchedContactNumber(
                        selectedContact.value
                            ?.name,
                    )
                    viewModel.linphoneManager.outgoingCall(formattedPhoneNumber)
                    // The call is already dialing when the calling screen opens.
                    navController.navigate(Screen.CallingScreen.route)
                } else {
                    showTopUpDialog.value = true
                }
            }
        } ?: run {
            // This is reached only when no selling-price response has been loaded.
            viewModel.resetSellingPrice()
        }
    }
}
