/*
 * Holds one immutable snapshot of a landing tab. Its defaults describe a tab that has not loaded
 * yet: not loading, no error and every section absent.
 */
package com.bratevo.bratevo.presentation.landing.data

import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.error.ErrorModel
import com.bratevo.bratevo.presentation.landing.data.home_usage.HomeCountryUsageUiModel
import com.bratevo.bratevo.presentation.landing.data.trip_summary.TripSummariesUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.DataUsageUiModel

/**
 * Every field is a val, so updates go through copy. A null Boolean flag means not known yet, which
 * is distinct from false.
 */
data class TabState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val dataTab: DataTabUiModel? = null,
    val dataUsage: DataUsageUiModel? = null,
    val tripSummaries: TripSummariesUiModel? = null,
    val homeCountryUsage: HomeCountryUsageUiModel? = null,
    val customerType: CustomerType? = null,
    val isESimInstalled: Boolean? = null,
    val isReinstallAvailable: Boolean? = null,
    val isIntercomEnabled: Boolean? = null,
    val networkOperator: String? = null,
    val userCurrentLocation: UserCurrentLocation? = null,
)
