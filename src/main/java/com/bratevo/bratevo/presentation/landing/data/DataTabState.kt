/*
 * Immutable tab state whose defaults build a starting value, with no event set until one is
 * assigned.
 */
package com.bratevo.bratevo.presentation.landing.data

import com.bratevo.bratevo.presentation.trip_summaries.TripDataAllMonthsState

data class DataTabState(
    val tabState: TabState = TabState(),
    val tripDataAllMonthsState: TripDataAllMonthsState = TripDataAllMonthsState(),
    val event: DataTabEvent? = null
)
