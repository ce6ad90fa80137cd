/*
 * Actions the plan detail screen sends: start with a country code, change tab by index, tap
 * see-all-rates flagged by isFromCall, or go back.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

sealed interface PaygPlanDetailIntent {
    data class Init(val countryCode: String) : PaygPlanDetailIntent
    data class OnTabChanged(val selectedIndex: Int) : PaygPlanDetailIntent
    data class OnSeeAllRatesClick(val isFromCall: Boolean) : PaygPlanDetailIntent
    data object OnBackClick : PaygPlanDetailIntent
}
