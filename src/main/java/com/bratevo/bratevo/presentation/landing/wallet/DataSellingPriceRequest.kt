/*
 * Asks the landing view model for the selling price of the data traffic format.
 */
package com.bratevo.bratevo.presentation.landing.wallet

import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.presentation.landing.LandingViewModel

internal fun requestDataSellingPrice(viewModel: LandingViewModel) {
    viewModel.getSellingPrice(TrafficFormat.DATA)
}
