/*
 * Drives the screen that shows one country's or region's data plans. The country code and options
 * come from the navigation route, and the details are loaded once from CountryDetailsUseCase when
 * the view model is created. The UI reads `uiState` and collects one-shot navigation events from
 * `event`, and it sends every user action through `onIntent`. Plan selection, the purchase buttons
 * and the `SendAnalyticsEvents` intent also post tracking events through the base class. The
 * purchase-summary path only acts after the details have loaded and the selected index points at
 * an existing plan.
 */
package com.bratevo.bratevo.presentation.country_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.containsIgnoreCase
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.domain.model.FakeAlpha2Codes
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Values
import com.bratevo.bratevo.domain.usecase.destinations.CountryDetailsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.rates.NonOriginRatesPageOptions
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class CountryDetailsViewModel @Inject constructor(
    private val countryDetailsUseCase: CountryDetailsUseCase,
    private val localizationManager: LocalizationManager,
    private val userStateManager: UserStateManager,
    appEventTracker: AppEventTracker,
    savedStateHandle: SavedStateHandle,
) : AnalyticsBaseViewModel(appEventTracker = appEventTracker) {

    /**
     * Decoded once from the saved state; its countryCode, isUserLogin and preSelectedFixPlanAmount
     * feed the initial state, the loading call and most navigation events.
     */
    private val route = savedStateHandle.toRoute<Screens.CountryDetails>()

    /**
     * Region status is set before any data arrives: it is true only when isFake returns a non-null
     * result whose isRegion is true, so a null result counts as a country.
     */
    private val _uiState = MutableStateFlow(
        CountryDetailsState(
            isRegion = FakeAlpha2Codes.isFake(route.countryCode)?.isRegion == true,
            isLoggedIn = route.isUserLogin,
        )
    )
    val uiState: StateFlow<CountryDetailsState> = _uiState

    /**
     * The buffered channel holds events sent while no collector is attached, and receiveAsFlow
     * hands each event to a single collector, so a navigation is not replayed to later collectors.
     */
    private val _event = Channel<CountryDetailsEvent>(Channel.BUFFERED)
    val event = _event.receiveAsFlow()

    /**
     * Both getters query their managers on every read rather than caching, so they reflect the
     * current locale and user.
     */
    val userLocale: Locale
        get() = localizationManager.getUserLocale()
    val customerType: CustomerType
        get() = userStateManager.user.esimInfo.eSIMCustomerType

    /**
     * This is the only call to loadCountryDetails in the class, so the details load once for the
     * lifetime of the view model.
     */
    init {
        loadCountryDetails(route.countryCode, route.preSelectedFixPlanAmount)
    }

    fun onIntent(intent: CountryDetailsIntent) {
        when(intent) {
            // Navigation-only intents are turned into events without touching the state; the
            // intents that change state update `_uiState` directly.
            CountryDetailsIntent.OnBackClick -> sendEventInViewModelScope(CountryDetailsEvent.NavigateUp)

            is CountryDetailsIntent.OnTabChanged -> _uiState.update {
                it.copy(selectedTabIndex = intent.index)
            }

            is CountryDetailsIntent.OnPlanSelected -> selectPlan(intent.index)
            // Does nothing when details are not loaded or the selected index is out of range; see
            // navigateToPurchaseSummary.
            CountryDetailsIntent.OnChoosePlanClick -> navigateToPurchaseSummary()
            is CountryDetailsIntent.OnParentRegionClick -> sendEventInViewModelScope(
                CountryDetailsEvent.NavigateToCountryDetails(
                    intent.countryCode,
                    isUserLogin = route.isUserLogin
                )
            )
            // Sends a Mixpanel started-purchase event before navigating; see navigateToAddFunds.
            CountryDetailsIntent.OnAddFundsClick -> navigateToAddFunds()
            is CountryDetailsIntent.OnSeeAllRatesClick -> sendEventInViewModelScope(
                CountryDetailsEvent.NavigateToSeeAllRates(
                    selectedTab = NonOriginRatesPageOptions.Tab.Call(),
                    countryCode = route.countryCode
                )
            )
            is CountryDetailsIntent.OnBannerClick -> sendEventInViewModelScope(
                CountryDetailsEvent.OpenBannerCta(
                    ctaModel = intent.banner.ctaModel,
                    countryCode = route.countryCode,
                    landingSource = ContentEngineLandingSource.DESTINATION
                )
            )
            CountryDetailsIntent.OnUpgradeESIMClick -> sendEventInViewModelScope(CountryDetailsEvent.NavigateToUpgradeESIM)
            is CountryDetailsIntent.OnDetailClick -> sendEventInViewModelScope(
                CountryDetailsEvent.NavigateToPayGPlanDetail(route.countryCode, intent.isPayG)
            )

            // The PayG comparison sheet's open flag lives in state, so it survives recomposition
            // and is cleared only by OnDismissPlanPayGComparison.
            CountryDetailsIntent.OnComparePayGClick -> _uiState.update {
                it.copy(isPLanPayGComparisonBottomSheetOpen = true)
            }

            CountryDetailsIntent.OnSeeValidDestinationsClick -> sendEventInViewModelScope(
                CountryDetailsEvent.NavigateRegionDestinationsBottomSheet
            )
            CountryDetailsIntent.OnDismissPlanPayGComparison -> _uiState.update {
                it.copy(isPLanPayGComparisonBottomSheetOpen = false)
            }
            CountryDetailsIntent.OnLoginClick -> sendEventInViewModelScope(CountryDetailsEvent.NavigateToLogin)
            CountryDetailsIntent.OnCreateAccountClick -> sendEventInViewModelScope(CountryDetailsEvent.NavigateToCreateAccount)
            is CountryDetailsIntent.SendAnalyticsEvents -> sendAllAnalyticsEvents(countryName = intent.countryName)
        }
    }

    /**
     * Collects the use case flow in viewModelScope, so collection stops when the view model is
     * cleared. onStart raises the loading flag and onCompletion lowers it on normal or failed
     * completion, because it sits before catch and sees the exception too. Each emission also
     * clears the flag, so the spinner goes away at the first result even if the flow keeps
     * emitting.
     */
    private fun loadCountryDetails(
        countryCode: String,
        preSelectedFixPlanAmount: String? = null,
    ) {
        countryDetailsUseCase.invoke(countryCode)
            .onStart {
                _uiState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch { throwable ->
                _uiState.update {
                    // The resolved error is copied into the current state, so any successModel
                    // from an earlier emission is kept alongside it.
                    val errorMessage = ThrowableResolver.resolve(throwable = throwable)
                    it.copy(errorModel = errorMessage)
                }
            }
            .onEach { countryDetails ->
                val popularPlanIndex = resolvePopularPlanIndex(
                    countryDetails.cellularDataPlans,
                    countryCode = countryCode
                )

                // The route's pre-selected amount takes priority over the popular plan. For
                // example, "10" with plans "5 GB", "10 GB" and "20 GB" selects index 1, and "15"
                // matches nothing and falls back to the popular index.
                val selectedPlanIndex = resolveInitialPlanIndex(
                    countryDetails.cellularDataPlans,
                    preSelectedFixPlanAmount = preSelectedFixPlanAmount,
                    fallbackIndex = popularPlanIndex
                )

                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        successModel = countryDetails,
                        selectedPlanIndex = selectedPlanIndex,
                        popularPlanIndex = popularPlanIndex
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the fallback when no amount was passed or no plan's digits match exactly. The
     * comparison keeps only the digit characters of planSize, so "1.5 GB" compares as "15".
     */
    private fun resolveInitialPlanIndex(
        plans: List<CountryDetailsPlanModel>,
        preSelectedFixPlanAmount: String?,
        fallbackIndex: Int,
    ): Int {
        if (preSelectedFixPlanAmount == null) {
            return fallbackIndex
        }

        val preSelectedAmountIndex = plans.indexOfFirst { plan ->
            plan.planSize.filter { it.isDigit() } == preSelectedFixPlanAmount
        }

        return if (preSelectedAmountIndex != -1) {
            preSelectedAmountIndex
        } else {
            fallbackIndex
        }
    }

    /**
     * For the US or the North America region code, the popular plan is the one whose size is
     * exactly "50 GB". In every other case, or when no such plan exists, the choice is made by
     * position.
     */
    private fun resolvePopularPlanIndex(
        plans: List<CountryDetailsPlanModel>,
        countryCode: String,
    ): Int {
        if (
            listOf("US", FakeAlpha2Codes.RegionNorthAmerica().alpha2Code).containsIgnoreCase(
                countryCode
            )
        ) {
            val popularPlanIndex = plans.indexOfFirst { plan -> plan.planSize == "50 GB" }
            if (popularPlanIndex != -1) {
                return popularPlanIndex
            }
        }

        // Otherwise the second-to-last plan is treated as the popular one
        return if (plans.size > 1) {
            // With four plans this yields index 2, and with two plans it yields 0.
            maxOf(0, plans.size - 2)
        } else {
            // Covers one plan and also an empty list, where 0 is not a valid index; readers of
            // selectedPlanIndex such as navigateToPurchaseSummary use getOrNull.
            0
        }
    }

    /**
     * The index is stored even before the details load, but the click event is posted only when a
     * plan exists at that index. The plan's own country code is sent as the destination value.
     */
    private fun selectPlan(index: Int) {
        _uiState.update { it.copy(selectedPlanIndex = index) }

        val state = _uiState.value.successModel
        val plans = state?.cellularDataPlans ?: return
        val selectedPlan = plans.getOrNull(index) ?: return

        sendClickedPlanOptionEvent(
            countryName = selectedPlan.countryCode,
            planOption = selectedPlan.planSize.filter { it.isDigit() },
        )
    }

    /**
     * Navigation happens even when the details are not loaded, with the price falling back to
     * Dollar(0). The plan option is sent empty because a PayG top-up has no plan size.
     */
    private fun navigateToAddFunds() {
        val state = _uiState.value.successModel
        val price = state?.cellularPrice ?: Dollar(0)

        sendStartedPurchaseEvent(
            country = route.countryCode,
            purchaseType = BratevoEventParameters.Values.MP_ACTIVE_DATA_SOURCE_PAYG.value,
            planOption = ""
        )

        sendEventInViewModelScope(
            CountryDetailsEvent.NavigateToAddFunds(
                route.countryCode,
                price
            )
        )
    }

    /**
     * Returns without tracking or navigating when the details are missing or the stored index has
     * no plan. Otherwise it builds a PaymentType.Plan from the chosen plan's price, customer type,
     * country and size.
     */
    private fun navigateToPurchaseSummary() {
        val state = _uiState.value.successModel ?: return
        val plan = state.cellularDataPlans.getOrNull(_uiState.value.selectedPlanIndex) ?: return

        sendStartedPurchaseEvent(
            country = route.countryCode,
            purchaseType = BratevoEventParameters.Values.MP_ACTIVE_DATA_SOURCE_PLAN.value,
            planOption = plan.planSize.filter { it.isDigit() },
        )

        sendEventInViewModelScope(
            CountryDetailsEvent.NavigateToPurchaseSummary(
                PaymentType.Plan(
                    amount = plan.totalPrice,
                    customerType = plan.customerType,
                    countryCode = plan.countryCode,
                    selectedGB = plan.planSize,
                )
            )
        )
    }

    /**
     * Each event gets its own coroutine, so onIntent never suspends; send waits only if the
     * channel's buffer is full.
     */
    private fun sendEventInViewModelScope(event: CountryDetailsEvent) {
        viewModelScope.launch {
            _event.send(event)
        }
    }

    /**
     * Posts three events, to OneSignal, AppsFlyer and Firebase, each time the intent arrives. All
     * three use the route's country code, and the last two also use the country name supplied by
     * the UI.
     */
    private fun sendAllAnalyticsEvents(countryName: String) {
        sendLastSeeDestinationCountryOneSignalEvent(route.countryCode)
        sendContentViewAppsFlyerEvent(
            countryCode = route.countryCode,
            countryName = countryName
        )
        sendViewItemFirebaseEvent(
            countryCode = route.countryCode,
            countryName = countryName
        )
    }

    /**
     * Builds a Firebase-style view_item event with a single item. Its price and quantity are fixed
     * at 1, so the event's value is 1 in USD regardless of the destination's real plan prices.
     */
    private fun sendViewItemFirebaseEvent(countryCode: String, countryName: String) {
        val eventName = "view_item"
        val numericUnitPrice = 1f
        val quantity = 1

        val itemId: String = countryCode
        val itemName: String = countryName
        val itemBrand: String = Values.Bratevo.value
        val itemCategory: String = countryCode
        // The second and third item categories are sent as empty strings, while the first category
        // is the country code and the fourth marks the item as a destination.
        val itemCategory2: String = ""
        val itemCategory3: String = ""
        val itemCategory4: String = Values.Destination.value
        val price: Float = numericUnitPrice
        val itemQuantity: Int = quantity
        val items = listOf(
            mapOf(
                "item_id" to itemId,
                "item_name" to itemName,
                "item_brand" to itemBrand,
                "item_category" to itemCategory,
                "item_category2" to itemCategory2,
                "item_category3" to itemCategory3,
                "item_category4" to itemCategory4,
                "price" to price,
                "quantity" to itemQuantity,
            )
        )
        // The value parameter reuses the unit price, so it equals price times quantity only
        // because the quantity is 1.
        val parameters = hashMapOf<String, Any>(
            "currency" to Values.USD.value,
            "value" to numericUnitPrice,
            "items" to items
        )
        sendFirebaseProtocolEvent(eventName, parameters)
    }

    /**
     * Sends the AppsFlyer content-view event with the country code as both the content and the
     * content id, and a fixed price of 1 in USD.
     */
    private fun sendContentViewAppsFlyerEvent(countryCode: String, countryName: String) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_CONTENT_VIEW,
            values = hashMapOf(
                "af_price" to 1,
                "af_content" to countryCode,
                "af_content_id" to countryCode,
                "af_content_type" to Values.Destination.value,
                "af_currency" to Values.USD.value,
                "af_country" to countryName,
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    private fun sendLastSeeDestinationCountryOneSignalEvent(countryCode: String) {
        // The epoch-millisecond time is sent as a string together with the country code, so the
        // OneSignal side receives both as text values.
        val timestamp = System.currentTimeMillis().toString()
        sendAnalyticsEvent(
            eventName = BratevoEventNames.LAST_SEE_DESTINATION_COUNTRY,
            values = hashMapOf(
                BratevoEventParameters.Keys.LAST_SEE_DESTINATION_COUNTRY.key to countryCode,
                BratevoEventParameters.Keys.LAST_SEE_DESTINATION_TIME.key to timestamp,
            ),
            eventFrequency = EventFrequency.PostToOneSignal
        )
    }

    /**
     * Shared by the plan and PayG purchase paths, which differ only in the purchase-type value and
     * whether a digits-only plan option is supplied.
     */
    private fun sendStartedPurchaseEvent(
        country: String,
        purchaseType: String,
        planOption: String,
    ) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_STARTED_PURCHASE,
            values = hashMapOf(
                MPKeys.DESTINATION.key to country,
                MPKeys.PURCHASE_TYPE.key to purchaseType,
                MPKeys.PLAN_OPTION.key to planOption,
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }

    /**
     * The destination key carries whatever the caller passes; selectPlan supplies the plan's
     * country code rather than a display name.
     */
    private fun sendClickedPlanOptionEvent(countryName: String, planOption: String) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_PLAN_OPTION,
            values = hashMapOf(
                MPKeys.DESTINATION.key to countryName,
                MPKeys.PLAN_OPTION.key to planOption,
            ),
            eventFrequency = EventFrequency.PostToMixpanel
        )
    }
}
