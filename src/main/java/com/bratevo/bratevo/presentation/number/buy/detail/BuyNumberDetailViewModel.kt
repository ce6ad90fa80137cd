/*
 * Backs the buy-number detail screen by turning UI intents into updates of one immutable state
 * held in a StateFlow. Init stores the country and state, loads the number detail through a use
 * case and sends an AppsFlyer and a Firebase view event. Subscribe first runs the number-limit
 * check and then either shows the limit dialog or puts a PurchaseSummary event into state.
 * Navigation events are stored in the state's event field rather than a separate stream, so they
 * stay there until the screen calls clearEvent.
 */
package com.bratevo.bratevo.presentation.number.buy.detail

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.number.BuyNumberDetailUseCase
import com.bratevo.bratevo.domain.usecase.number.CheckBratevoNumberLimitReachedUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class BuyNumberDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val numberDetailUseCase: BuyNumberDetailUseCase,
    private val checkBratevoNumberLimitReachedUseCase: CheckBratevoNumberLimitReachedUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Starts from BuyNumberDetailState defaults; nothing here builds the priceOptions list, so
     * getDetail and the selection intents only map over whatever Annual and Monthly entries that
     * default holds.
     */
    private val _uiState = MutableStateFlow(BuyNumberDetailState())
    val uiState: StateFlow<BuyNumberDetailState> = _uiState

    fun onIntent(intent: BuyNumberDetailIntent) {
        when (intent) {
            is BuyNumberDetailIntent.Init -> {
                // The codes are stored before loading starts, so the state reflects the screen
                // arguments even if the load later fails.
                _uiState.update {
                    it.copy(
                        countryCode = intent.countryCode,
                        stateCode = intent.state
                    )
                }
                getDetail(intent.countryCode, intent.state)

                // Every Init intent sends both analytics events again and starts a new detail
                // load.
                sendContentViewAppsFlyerEvent(intent.countryCode)
                sendViewItemFirebaseEvent(context, intent.countryCode)
            }

            // Setting event leaves any older unconsumed event replaced, since the state holds only
            // one at a time.
            BuyNumberDetailIntent.OnCloseClick -> _uiState.update {
                it.copy(
                    event = BuyNumberDetailEvent.NavigateUp
                )
            }

            // Keeps the choice exclusive: the Annual entry becomes selected and the Monthly entry
            // unselected, whatever they were before.
            BuyNumberDetailIntent.OnAnnualSelected -> {
                _uiState.update {
                    it.copy(
                        priceOptions = it.priceOptions.map { option ->
                            when (option) {
                                is BuyNumberDetailUIModel.Option.Annual -> option.copy(isSelected = true)
                                is BuyNumberDetailUIModel.Option.Monthly -> option.copy(
                                    isSelected = false
                                )
                            }
                        }
                    )
                }
            }

            BuyNumberDetailIntent.OnMonthlySelected -> {
                _uiState.update {
                    it.copy(
                        priceOptions = it.priceOptions.map { option ->
                            when (option) {
                                is BuyNumberDetailUIModel.Option.Annual -> option.copy(isSelected = false)
                                is BuyNumberDetailUIModel.Option.Monthly -> option.copy(
                                    isSelected = true
                                )
                            }
                        }
                    )
                }
            }

            // The sheet is hidden again by ChangeNumberBottomSheetDismiss or by picking a new
            // number.
            BuyNumberDetailIntent.OnChangeClick -> {
                _uiState.update {
                    it.copy(isChangeNumberBottomSheetVisible = true)
                }
            }

            BuyNumberDetailIntent.OnSeeAllRatesClick -> _uiState.update {
                it.copy(
                    event = BuyNumberDetailEvent.NonOriginRates
                )
            }

            BuyNumberDetailIntent.OnSubscribeClick -> {
                // Purchase is never emitted directly from the click; the limit check decides
                // between the dialog and the summary.
                checkLimitThenSubscribe()
            }

            BuyNumberDetailIntent.OnManageNumbersClick -> _uiState.update {
                // Hiding the dialog in the same update stops it from reappearing when the user
                // comes back from number management.
                it.copy(
                    event = BuyNumberDetailEvent.ManageNumbers,
                    isNumberLimitDialogVisible = false
                )
            }

            BuyNumberDetailIntent.OnNumberLimitDialogDismiss -> _uiState.update {
                it.copy(
                    isNumberLimitDialogVisible = false
                )
            }

            BuyNumberDetailIntent.OnHowNumbersWorkClick -> _uiState.update {
                it.copy(
                    event = BuyNumberDetailEvent.HowNumberWorks
                )
            }

            BuyNumberDetailIntent.OnSubscriptionDetailsClick -> _uiState.update {
                it.copy(
                    event = BuyNumberDetailEvent.SubscriptionDetails
                )
            }

            BuyNumberDetailIntent.ChangeNumberBottomSheetDismiss -> _uiState.update {
                it.copy(
                    isChangeNumberBottomSheetVisible = false
                )
            }

            is BuyNumberDetailIntent.OnNewBuyNumberPicked -> {
                // The picked number is what emitPurchaseSummary later sends, but a later getDetail
                // emission would overwrite it with the detail's phoneNumber.
                _uiState.update {
                    it.copy(
                        phoneNumber = intent.newNumber,
                        isChangeNumberBottomSheetVisible = false
                    )
                }
            }
        }
    }

    /**
     * Launches a fresh collection in viewModelScope on each call, so repeated taps run checks in
     * parallel. onStart sets loading, catch stores the resolved error and ends the flow, and
     * onCompletion clears loading on normal end, on error or on cancellation.
     */
    private fun checkLimitThenSubscribe() {
        checkBratevoNumberLimitReachedUseCase()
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
            .catch { error ->
                _uiState.update {
                    it.copy(errorModel = ThrowableResolver.resolve(error))
                }
            }
            .onEach { isLimitReached ->
                if (isLimitReached) {
                    _uiState.update {
                        it.copy(isNumberLimitDialogVisible = true)
                    }
                } else {
                    emitPurchaseSummary()
                }
            }
            .launchIn(viewModelScope)
    }

    private fun emitPurchaseSummary() {
        _uiState.update {
            // Relies on at least one option being selected; first throws NoSuchElementException
            // when none is, as happens after a disabled detail clears both selections.
            val selectedOption = it.priceOptions.first { option -> option.isSelected }
            it.copy(
                event = BuyNumberDetailEvent.PurchaseSummary(
                    phoneNumber = it.phoneNumber,
                    subscriptionPeriod = selectedOption.serverId,
                    price = selectedOption.price
                )
            )
        }
    }

    /**
     * The state argument is optional and is passed through to the use case unchanged, null
     * included.
     */
    private fun getDetail(countryCode: String, state: String? = null) {
        numberDetailUseCase(countryCode, state)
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
            .catch { error ->
                _uiState.update {
                    it.copy(errorModel = ThrowableResolver.resolve(error))
                }
            }
            .onEach { detail ->
                _uiState.update {
                    it.copy(
                        priceOptions = it.priceOptions.map { option ->
                            when (option) {
                                is BuyNumberDetailUIModel.Option.Annual -> option.copy(
                                    isSelected = if (detail.isEnabled) option.isSelected else false,
                                    price = detail.annualPrice,
                                    monthlyPrice = detail.annualOptionMonthlyPrice,
                                    savingPercent = detail.savingPercent
                                )

                                is BuyNumberDetailUIModel.Option.Monthly -> option.copy(
                                    isSelected = if (detail.isEnabled) option.isSelected else false,
                                    price = detail.monthlyPrice,
                                )
                            }
                        },
                        phoneNumber = detail.phoneNumber,
                        isEnabled = detail.isEnabled
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The screen must call this after handling an event; otherwise the same event stays in state
     * and is seen again on the next collection.
     */
    fun clearEvent() {
        _uiState.update {
            it.copy(event = null)
        }
    }

    /**
     * Sends a fixed price of 1 and a quantity of 1 in USD. The country name is requested with
     * Locale.US, so it does not follow the device language.
     */
    private fun sendContentViewAppsFlyerEvent(countryCode: String) {
        val countryName =
            countryCode.getCountryName(context, Locale.US)

        // PostToAppsFlyer is passed so this event is routed to AppsFlyer by the base class.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_CONTENT_VIEW,
            hashMapOf(
                "af_price" to 1,
                "af_content" to countryCode,
                "af_content_id" to countryCode,
                "af_content_type" to BratevoEventParameters.Values.Destination.value,
                "af_currency" to BratevoEventParameters.Values.USD.value,
                "af_quantity" to 1,
                "af_country" to countryName,
                BratevoEventParameters.AFKeys.PLAN.key to BratevoEventParameters.Values.NUMBER.value
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    /**
     * Reports one Firebase view_item with a value of 1.00 in USD, matching the AppsFlyer price.
     * The context parameter shadows the property but receives the same application context.
     */
    private fun sendViewItemFirebaseEvent(context: Context, countryCode: String) {
        sendFirebaseProtocolEvent(
            event = FirebaseAnalytics.Event.VIEW_ITEM,
            eventValues = hashMapOf(
                FirebaseAnalytics.Param.CURRENCY to BratevoEventParameters.Values.USD.value,
                FirebaseAnalytics.Param.VALUE to 1.00f,
                FirebaseAnalytics.Param.ITEMS to listOf(
                    mapOf(
                        FirebaseAnalytics.Param.ITEM_ID to countryCode,
                        FirebaseAnalytics.Param.ITEM_NAME to countryCode.getCountryName(context, Locale.US),
                        FirebaseAnalytics.Param.ITEM_BRAND to BratevoEventParameters.Values.Bratevo.value,
                        FirebaseAnalytics.Param.ITEM_CATEGORY to countryCode,
                        FirebaseAnalytics.Param.ITEM_CATEGORY2 to BratevoEventParameters.Values.NUMBER,
                        FirebaseAnalytics.Param.ITEM_CATEGORY4 to BratevoEventParameters.Values.SUBSCRIPTION,
                        FirebaseAnalytics.Param.QUANTITY to 1,
                    )
                )
            )
        )
    }
}
