/*
 * Navigation outcomes of the plan detail screen: opening rates for a country on a chosen tab, or
 * going back.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions

sealed interface PaygPlanDetailEvent {
    data class NavigateToRates(
        val selectedTab: NonOriginRatesPageOptions.Tab,
        val countryCode: String,
    ) : PaygPlanDetailEvent

    data object NavigateUp : PaygPlanDetailEvent
}
