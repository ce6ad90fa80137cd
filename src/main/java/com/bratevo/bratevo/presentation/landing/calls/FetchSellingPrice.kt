/*
 * Requests the voice selling price for the dialed number through the view model. The number is
 * formatted first with getSellingPriceWithFormattedPhone, using the user state and location. Input
 * that is too short clears the call-click flag instead.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.calling.CallsViewModel
import com.bratevo.bratevo.presentation.landing.UserState

internal suspend fun fetchSellingPrice(
    viewModel: CallsViewModel,
    userState: State<UserState>,
    location: MutableState<String>,
    onCallClickState: MutableState<Boolean>,
    phoneText: MutableState<String>
) {
    // With 7 characters the flag is set false and no request is made; 8 or more proceed.
    if (phoneText.value.length >= 8) {
        val finalPhoneNumber = getSellingPriceWithFormattedPhone(
            phoneText.value,
            viewModel,
            userState,
            true,
            location
        )
        // An empty formatted number sends no request and leaves the call-click flag unchanged.
        if (finalPhoneNumber.isNotEmpty()) {
            viewModel.getSellingPrice(
                TrafficFormat.VOICE,
                finalPhoneNumber
            )
        }
    } else {
        onCallClickState.value = false
    }
}
