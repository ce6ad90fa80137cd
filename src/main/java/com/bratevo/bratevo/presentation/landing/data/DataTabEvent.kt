/*
 * Defines the closed set of actions the data tab can request, mostly opening screens or sheets,
 * plus a permission request and going back; since the interface is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.bratevo.bratevo.presentation.landing.data

sealed interface DataTabEvent {
    /**
     * Argument-free cases are data objects, so each is one shared instance whose toString prints
     * its name.
     */
    data object OpenESimInstallation : DataTabEvent

    data object OpenDataESimSettings : DataTabEvent

    data class OpenESimSetting(val step: Int) : DataTabEvent

    data object OpenSupport : DataTabEvent

    data object RequestLocationPermission : DataTabEvent

    data class OpenLocationSettings(val isLocationOff: Boolean) : DataTabEvent

    data object OpenTripSummary : DataTabEvent

    data object OpenDestinations : DataTabEvent

    data object OpenUpgradeESIM : DataTabEvent

    data class OpenDataDetail(val card: DataPackageCardUiModel) : DataTabEvent

    data class OpenNonOriginRatesBottomSheet(val countryCode: String) : DataTabEvent

    data object OpenHomeCountryUsage : DataTabEvent

    data object OpenAllUsage : DataTabEvent

    data object OpenMonthlyUsage : DataTabEvent

    data object NavigateBack : DataTabEvent
}
