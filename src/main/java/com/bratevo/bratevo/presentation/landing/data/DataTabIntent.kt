/*
 * Sealed set of every user action and start-up trigger the data tab can send, so a handler
 * matching with `when` must cover each case. Most cases are singletons; the four data classes
 * carry the payload a handler needs: a step number, the tapped card, a device location flag and a
 * country code.
 */
package com.bratevo.bratevo.presentation.landing.data

sealed interface DataTabIntent {
    data object TabInit : DataTabIntent
    data object OnBackClick : DataTabIntent
    data object OnSupportClick : DataTabIntent
    data object MonthlyUsageInit : DataTabIntent
    data object OnSeeAllTripsClick : DataTabIntent
    data object OnExploreDataOptionsClick : DataTabIntent
    data object OnInstallESimClick : DataTabIntent
    data object OnInstallESimCardClick : DataTabIntent
    data object OnESimContainerClick : DataTabIntent
    data object OnSeeAllUsageClick : DataTabIntent
    data object OnUpgradeESIMClick : DataTabIntent
    data class OnESimSettingStepClick(val step: Int) : DataTabIntent
    data object OnSeeAllHomeUsageClick : DataTabIntent
    data class OnDataCardClick(val card: DataPackageCardUiModel) : DataTabIntent
    data object OnRequestLocationPermissionClick : DataTabIntent
    data class OnOpenLocationPermissionSettingsClick(val isDeviceLocationOff: Boolean) : DataTabIntent
    data object OnSeeTwelveMonthsClick : DataTabIntent
    /**
     * The country code is passed through as a plain string; nothing here checks its format.
     */
    data class OnSeeAllRatesClick(val countryCode: String) : DataTabIntent
}
