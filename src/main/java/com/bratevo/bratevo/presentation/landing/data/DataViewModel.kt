/*
 * Drives the data tab screen through one state flow that holds the tab data, the all-months trip
 * data and a single pending navigation event. Most intents only set that event; the UI is expected
 * to act on it and then call clearEvent. TabInit first reads the user's eSIM details and a remote
 * flag in one update, then collects the data tab use case and maps each emitted domain model into
 * several UI models in a single state update. MonthlyUsageInit collects the all-months use case
 * into a separate sub-state. buildMonthlyUsageModel reads no view-model state and shapes that data
 * for display.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.BratevoApplication
import com.bratevo.bratevo.common.CellularDataHelper
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.response.fromServerId
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.DataTabModel
import com.bratevo.bratevo.domain.model.MonthlyUsageSummaryModel
import com.bratevo.bratevo.domain.model.TripDataAllMonthsModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataCalculator
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.ESIMConnectionStatus
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.data_tab.DataTabUseCase
import com.bratevo.bratevo.domain.usecase.trip_data.TripDataAllMonthsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.data.home_usage.HomeCountryUsageUiModel
import com.bratevo.bratevo.presentation.landing.data.trip_summary.TripSummariesUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.DataUsageUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.MonthUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.TripUiModel
import com.bratevo.bratevo.presentation.landing.data.usage.TripYearGroupUiModel
import com.bratevo.bratevo.presentation.monthly_usage.BarMark
import com.bratevo.bratevo.presentation.monthly_usage.MonthModel
import com.bratevo.bratevo.presentation.monthly_usage.MonthlyUsageModel
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class DataViewModel @Inject constructor(
    private val dataTabUseCase: DataTabUseCase,
    private val tripDataAllMonthsUseCase: TripDataAllMonthsUseCase,
    private val remoteConfigManager: RemoteConfigManager,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Every write below goes through update with copy, so each change replaces the whole state
     * atomically and leaves fields owned by other flows untouched.
     */
    private val _uiState = MutableStateFlow(DataTabState())
    val uiState: StateFlow<DataTabState> = _uiState
    /**
     * Exposed directly from an application-wide flow, so it is not part of DataTabState and is not
     * reset or copied by any intent here.
     */
    val intercomUnreadCount: StateFlow<Int> = BratevoApplication.intercomUnreadCount

    /**
     * Event intents overwrite the event field, so an event not yet cleared is replaced by the next
     * one. OnInstallESimClick and OnInstallESimCardClick both lead to the same installation event.
     */
    fun onIntent(intent: DataTabIntent) {
        when (intent) {
            DataTabIntent.TabInit -> {
                // These values are read synchronously from remote config and the current user
                // before the update, so all four land in the state together. They are read only
                // here, so later changes to the user show up only after another TabInit.
                val isIntercomEnabled = isIntercomEnabled()
                val isESimInstalled = isESimInstalled()
                val customerType = getCustomerType()
                val networkOperator = getNetworkOperator()
                _uiState.update {
                    it.copy(
                        tabState = it.tabState.copy(
                            customerType = customerType,
                            isESimInstalled = isESimInstalled,
                            isIntercomEnabled = isIntercomEnabled,
                            networkOperator = networkOperator,
                        )
                    )
                }

                // Loading starts only after the flags above are in the state, so the first loading
                // state already carries them.
                getDataTab()
            }

            DataTabIntent.OnBackClick -> _uiState.update {
                it.copy(event = DataTabEvent.NavigateBack)
            }

            DataTabIntent.OnInstallESimClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenESimInstallation)
            }

            is DataTabIntent.OnESimSettingStepClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenESimSetting(intent.step))
            }

            DataTabIntent.OnSupportClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenSupport)
            }

            DataTabIntent.OnUpgradeESIMClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenUpgradeESIM)
            }

            DataTabIntent.OnSeeAllUsageClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenAllUsage)
            }

            DataTabIntent.OnInstallESimCardClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenESimInstallation)
            }

            DataTabIntent.OnESimContainerClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenDataESimSettings)
            }

            is DataTabIntent.OnDataCardClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenDataDetail(intent.card))
            }

            DataTabIntent.OnExploreDataOptionsClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenDestinations)
            }

            is DataTabIntent.OnSeeAllRatesClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenNonOriginRatesBottomSheet(intent.countryCode))
            }

            DataTabIntent.OnSeeAllTripsClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenTripSummary)
            }

            DataTabIntent.OnSeeAllHomeUsageClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenHomeCountryUsage)
            }

            DataTabIntent.OnSeeTwelveMonthsClick -> _uiState.update {
                it.copy(event = DataTabEvent.OpenMonthlyUsage)
            }

            // This intent sets no event. It only starts the all-months load that fills
            // tripDataAllMonthsState.
            DataTabIntent.MonthlyUsageInit -> getTripDataAllMonths()

            DataTabIntent.OnRequestLocationPermissionClick -> _uiState.update {
                it.copy(event = DataTabEvent.RequestLocationPermission)
            }

            is DataTabIntent.OnOpenLocationPermissionSettingsClick -> _uiState.update {
                // The flag is passed through so the settings destination can tell a device-wide
                // location switch from a missing app permission.
                it.copy(
                    event = DataTabEvent.OpenLocationSettings(intent.isDeviceLocationOff)
                )
            }
        }
    }

    /**
     * onStart sets loading and onCompletion clears it on both success and failure. catch sits
     * upstream of onEach, so it records only errors thrown by the use case flow, not by the state
     * update. Unlike getDataTab, a previous errorModel is kept when a new load starts.
     */
    fun getTripDataAllMonths() {
        tripDataAllMonthsUseCase.invoke()
            .onStart {
                _uiState.update {
                    it.copy(
                        tripDataAllMonthsState = it.tripDataAllMonthsState.copy(isLoading = true)
                    )
                }
            }
            .onCompletion {
                _uiState.update {
                    it.copy(
                        tripDataAllMonthsState = it.tripDataAllMonthsState.copy(isLoading = false)
                    )
                }
            }
            .catch { e ->
                _uiState.update {
                    it.copy(
                        tripDataAllMonthsState = it.tripDataAllMonthsState.copy(
                            errorModel = ThrowableResolver.resolve(e)
                        )
                    )
                }
            }
            .onEach { model ->
                _uiState.update {
                    it.copy(
                        tripDataAllMonthsState = it.tripDataAllMonthsState.copy(tripDataAllMonthsModel = model)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Months are first sorted oldest first by year, then month. For 2023-11, 2023-12 and 2024-01,
     * the bar marks come out in that order, while the grouped list is [(2024, [Jan]), (2023, [Dec,
     * Nov])]: newest year first and newest month first within each year.
     */
    fun buildMonthlyUsageModel(
        model: TripDataAllMonthsModel,
        locale: Locale
    ): MonthlyUsageModel {
        val sortedMonths = model.monthlyUsageSummary.sortedWith(
            compareBy({ it.year }, { it.month })
        )

        // Each month becomes the first day of that month. The month value must be 1 to 12, or
        // LocalDate.of throws and the whole build fails.
        val models = sortedMonths.map { monthUsage ->
            MonthModel(
                date = LocalDate.of(monthUsage.year, monthUsage.month, 1),
                monthName = monthUsage.getMonthName(locale),
                cost = Dollar(monthUsage.totalAmount),
                usageData =
                    CellularDataHelper.calculateCellularDataAsDoubleWith1Digits(monthUsage.usageGb)
            )
        }

        // The chart keeps the raw usageGb for bar height. The label combines the locale's short
        // month name with the year, for example "Jan 2024" in an English locale.
        val barMarks = sortedMonths.map { monthUsage ->
            BarMark(
                monthName = monthUsage.getMonthName(locale),
                value = monthUsage.usageGb,
                monthYearLabel = "${
                    Month.of(monthUsage.month).getDisplayName(TextStyle.SHORT, locale)
                } ${monthUsage.year}"
            )
        }

        // groupBy keeps the descending order inside each year. toSortedMap with a descending
        // comparator then puts the newest year first, and toList turns the map into year–months
        // pairs.
        val groupedAndSortedByYear = models
            .sortedByDescending { it.date }
            .groupBy { it.date.year }
            .toSortedMap(compareByDescending { it })
            .toList()

        // Both are null only when there are no months, which leaves the chart title empty.
        // Otherwise the title spans the earliest to the latest month.
        val minMonth = models.minByOrNull { it.date }
        val maxMonth = models.maxByOrNull { it.date }
        val dateRangeAsString =
            if (minMonth != null && maxMonth != null)
                "${minMonth.monthName} ${minMonth.date.year} - ${maxMonth.monthName} ${maxMonth.date.year}"
            else
                ""

        // The monthly average and the total are passed through the same conversion as per-month
        // usage, then turned into strings for display.
        val averageTest =
            CellularDataHelper.calculateCellularDataAsDoubleWith1Digits(
                model.averageUsageMonthly
            ).toString()

        val totalTest = CellularDataHelper.calculateCellularDataAsDoubleWith1Digits(
            model.totalUsageMonthly
        ).toString()

        return MonthlyUsageModel(
            monthlyAverage = averageTest,
            totalUsage = totalTest,
            months = groupedAndSortedByYear,
            barChartTitle = dateRangeAsString,
            barMarks = barMarks
        )
    }

    /**
     * onStart also clears any earlier error, so a reload does not show a stale failure while
     * loading. Each emission rebuilds all tab sub-models together, so they always come from the
     * same DataTabModel.
     */
    private fun getDataTab() {
        dataTabUseCase()
            .onStart {
                _uiState.update {
                    it.copy(
                        tabState = it.tabState.copy(
                            isLoading = true,
                            errorModel = null,
                        )
                    )
                }
            }
            .onCompletion {
                _uiState.update {
                    it.copy(
                        tabState = it.tabState.copy(isLoading = false)
                    )
                }
            }
            .catch { e ->
                _uiState.update {
                    it.copy(
                        tabState = it.tabState.copy(errorModel = ThrowableResolver.resolve(e))
                    )
                }
            }
            .onEach { model ->
                _uiState.update {
                    it.copy(
                        tabState = it.tabState.copy(
                            dataTab = model.toUiModel(),
                            dataUsage = model.toDataUsageUiModel(),
                            tripSummaries = model.toTripSummariesUiModel(),
                            homeCountryUsage = model.toHomeCountryUsageUiModel(),
                            userCurrentLocation = model.userCurrentLocation,
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Trip statistics pass through unchanged. Only the trip list is reshaped into year groups.
     */
    private fun DataTabModel.toTripSummariesUiModel() = TripSummariesUiModel(
        averageUsagePerTrip = averageUsagePerTrip,
        averageUsagePerDay = averageUsagePerDay,
        averageDaysPerTrip = averageDaysPerTrip,
        yearGroups = trips.toYearGroups(),
    )

    private fun DataTabModel.toHomeCountryUsageUiModel() = HomeCountryUsageUiModel(
        averageUsagePerDay = homeAverageUsagePerDay,
        totalUsage = homeTotalUsage,
        yearGroups = homeTrips.toYearGroups(),
    )

    /**
     * Trips are sorted newest start date first, with a missing start treated as LocalDate.MIN so
     * it sorts last. groupBy keeps that order, so starts of 2024-05-02, 2023-08-10 and none give
     * groups 2024, 2023 and then 0, where 0 is the key for undated trips.
     */
    private fun List<DataTabModel.Trip>.toYearGroups(): ImmutableList<TripYearGroupUiModel> =
        map { it.toTripUiModel() }
            .sortedByDescending { it.startDate ?: LocalDate.MIN }
            .groupBy { it.startDate?.year ?: 0 }
            .map { (year, yearTrips) ->
                TripYearGroupUiModel(
                    year = year,
                    trips = yearTrips.toImmutableList(),
                )
            }
            .toImmutableList()

    /**
     * lastTrip and lastHomeTrip stay null when absent. The recent months are ordered newest first,
     * by year and then by month.
     */
    private fun DataTabModel.toDataUsageUiModel() = DataUsageUiModel(
        countries = countries,
        daysOfUsage = daysOfUsage,
        totalUsage = totalUsage,
        lastTrip = lastTrip?.toTripUiModel(),
        homeUsage = lastHomeTrip?.toTripUiModel(),
        months = lastThreeMonths
            .sortedWith(
                compareByDescending<MonthlyUsageSummaryModel> { it.year }
                    .thenByDescending { it.month }
            )
            .map { it.toMonthUiModel() }
            .toImmutableList(),
    )

    /**
     * The day count includes both ends: 2024-03-01 to 2024-03-03 gives 2 + 1 = 3, and a single-day
     * trip gives 1. A trip without both dates counts 0 days.
     */
    private fun DataTabModel.Trip.toTripUiModel(): TripUiModel = TripUiModel(
        countryCode = alpha2code,
        startDate = startDate,
        periodDays = if (startDate != null && endDate != null) {
            (ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1)
        } else {
            0
        },
        usage = usage,
        cost = cost,
        isCurrentTrip = isCurrentTrip
    )

    private fun MonthlyUsageSummaryModel.toMonthUiModel() = MonthUiModel(
        month = month,
        year = year,
        usage = CellularData(usageGb),
        cost = Dollar(totalAmount),
    )

    /**
     * hasUsage depends only on total usage. sortedBy is stable, so plans keep their incoming order
     * ahead of rewards, and rewards keep theirs.
     */
    private fun DataTabModel.toUiModel() = DataTabUiModel(
        hasUsage = totalUsage.isNotEmpty,
        today = todayUsage,
        todayCost = todayAmountUsd,
        yesterday = yesterdayUsage,
        yesterdayCost = yesterdayAmountUsd,
        payg = toPaygCardUiModel(),
        packages = plansAndRewards
            .map { packageItem -> packageItem.toCardUiModel(currentLocation) }
            // Plans first, rewards after
            .sortedBy { if (it is DataPackageCardUiModel.Plan) 0 else 1 }
            .toImmutableList(),
    )

    /**
     * No card is built without a flex balance. Data and rate are shown only when the current
     * location has a non-empty rate; otherwise both are null. A missing location leaves the
     * country code empty.
     */
    private fun DataTabModel.toPaygCardUiModel(): PaygCardUiModel? {
        if (flexBalance.isEmpty()) return null
        val computedData = currentLocation?.rate
            ?.takeIf { it.isNotEmpty() }
            ?.let { paygData }
        return PaygCardUiModel(
            countryCode = currentLocation?.countryCode.orEmpty(),
            countryName = currentLocation?.countryName,
            balance = flexBalance,
            data = computedData,
            rate = currentLocation?.rate?.takeIf { it.isNotEmpty() },
        )
    }

    /**
     * Plan and data rewards map their fields straight across, passing null in the expandable slot
     * by position. Only credit rewards depend on the current location.
     */
    private fun EsimInfoV3Model.Package.toCardUiModel(
        currentLocation: DataTabModel.CurrentLocation?,
    ): DataPackageCardUiModel = when (val packageItem = this) {
        is EsimInfoV3Model.Package.Plan -> DataPackageCardUiModel.Plan(
            destinationCode = packageItem.coverage.destinationCode,
            remaining = packageItem.remainingData,
            total = packageItem.totalData,
            source = HomeCardUiModel.Source.Plan(
                packageItem.active,
                packageItem.coverage,
                packageItem.totalData,
                packageItem.remainingData,
                null,
                packageItem.isExpired,
                packageItem.issueDate,
                packageItem.expirationDate,
                packageItem.usageStartDate,
            ),
        )

        is EsimInfoV3Model.Package.Reward.Data -> DataPackageCardUiModel.Reward(
            name = packageItem.name,
            value = DataPackageCardUiModel.Reward.Value.Data(
                remaining = packageItem.remainingData,
                total = packageItem.totalData,
            ),
            source = HomeCardUiModel.Source.Reward.Data(
                packageItem.active,
                packageItem.name,
                packageItem.totalData,
                packageItem.remainingData,
                null,
                packageItem.issueDate,
                packageItem.expirationDate,
                packageItem.isExpired,
                packageItem.coverage,
            ),
        )

        is EsimInfoV3Model.Package.Reward.Credit -> {
            // Computed once so the card's displayed value and its source agree. When no conversion
            // applies, the source gets CellularData.EMPTY rather than null.
            val convertedData = packageItem.toConvertedData(currentLocation)
            DataPackageCardUiModel.Reward(
                name = packageItem.name,
                value = packageItem.toCreditValue(convertedData),
                source = HomeCardUiModel.Source.Reward.Credit(
                    isInUse = packageItem.active,
                    rewardName = packageItem.name,
                    remainingCredit = packageItem.remainingCredit,
                    totalCredit = packageItem.totalCredit,
                    data = convertedData ?: CellularData.EMPTY,
                    sourceExpandable = null,
                    issueDate = packageItem.issueDate,
                    expirationDate = packageItem.expirationDate,
                    isExpired = packageItem.isExpired,
                    coverage = packageItem.coverage,
                ),
            )
        }
    }

    /**
     * Converts remaining credit to data only when there is a location, its rate is non-empty, and
     * the reward's coverage includes that country. Any failed check returns null, and the card
     * then shows plain credit.
     */
    private fun EsimInfoV3Model.Package.Reward.Credit.toConvertedData(
        currentLocation: DataTabModel.CurrentLocation?,
    ): CellularData? {
        // The early return also smart-casts currentLocation to non-null for the coverage check
        // below.
        val paygRate = currentLocation?.rate?.takeIf { it.isNotEmpty() } ?: return null
        if (!coverage.covers(currentLocation.countryCode)) return null
        return CellularDataCalculator(paygRate).maxData(remainingCredit)
    }

    /**
     * A null conversion means the card shows remaining and total credit. Otherwise it shows the
     * remaining credit together with the data that credit buys.
     */
    private fun EsimInfoV3Model.Package.Reward.Credit.toCreditValue(
        convertedData: CellularData?,
    ): DataPackageCardUiModel.Reward.Value = when (convertedData) {
        null -> DataPackageCardUiModel.Reward.Value.Credit(
            remaining = remainingCredit,
            total = totalCredit,
        )

        else -> DataPackageCardUiModel.Reward.Value.CreditConverted(
            credit = remainingCredit,
            data = convertedData,
        )
    }

    /**
     * Global coverage matches any country, even a null one. Single and Multiple compare codes
     * ignoring case, so "us" matches "US", and a null country code never matches either. Missing
     * coverage matches nothing.
     */
    private fun BenefitCode.Destination?.covers(countryCode: String?): Boolean = when (val coverage = this) {
        BenefitCode.Destination.Global -> true
        is BenefitCode.Destination.Single -> coverage.countryCode.equals(countryCode, ignoreCase = true)
        is BenefitCode.Destination.Multiple ->
            coverage.countryCodes.any { it.equals(countryCode, ignoreCase = true) }
        null -> false
    }

    private fun isIntercomEnabled(): Boolean {
        return remoteConfigManager.isIntercomEnabled()
    }

    /**
     * Resets the event after it has been handled, so the same navigation is not repeated when the
     * state is collected again.
     */
    fun clearEvent() {
        _uiState.update { it.copy(event = null) }
    }

    /**
     * Both Offline and Online count as installed; only the NotInstalled branch yields false,
     * whatever its details.
     */
    private fun isESimInstalled(): Boolean {
        val connectionStatus = userStateManager.user.esimInfo.esimState.fromServerId()
        return when (connectionStatus) {
            ESIMConnectionStatus.Offline -> true
            ESIMConnectionStatus.Online -> true
            is ESIMConnectionStatus.NotInstalled -> false
        }
    }

    /**
     * Read from the user held by UserStateManager at the time of the call.
     */
    private fun getCustomerType(): CustomerType {
        return userStateManager.user.esimInfo.eSIMCustomerType
    }

    private fun getNetworkOperator(): String {
        return userStateManager.user.esimInfo.networkOperator
    }
}
