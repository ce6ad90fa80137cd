/*
 * Holds the home tab's screen state in a single StateFlow and turns each user intent into either a
 * state change or a one-shot navigation event. onIntent is the only entry point for input: most
 * branches write a HomeTabEvent into the state, and the UI must call clearEvent once it has acted
 * on it. Init and pull-to-refresh call getHomeTab, which collects the home use case's flow in
 * viewModelScope and mirrors its loading, refreshing, error and data phases into the state. The
 * analytics helpers read the latest loaded model from that same state, so their values depend on
 * what has already been fetched.
 */
package com.bratevo.bratevo.presentation.landing.home

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.UserCurrentLocation
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.CrashReporter
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Values
import com.bratevo.bratevo.domain.usecase.home.HomeTabUseCase
import com.bratevo.bratevo.domain.usecase.user.OneSignalUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.PermissionManager
import com.bratevo.bratevo.presentation.common.PermissionState
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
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
class HomeTabViewModel @Inject constructor(
    private val homeTabUseCase: HomeTabUseCase,
    private val oneSignalUseCase: OneSignalUseCase,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val crashReporter: CrashReporter,
    permissionManager: PermissionManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Only this class writes to the state; every change goes through update, so each change is
     * applied to the latest value.
     */
    private val mutableHomeState = MutableStateFlow(HomeTabState())
    /**
     * Exposes the mutable flow under its read-only type, so the UI can collect the state but
     * cannot set it.
     */
    val homeState: StateFlow<HomeTabState>
        get() = mutableHomeState

    /**
     * Passed straight through from the permission manager; this class only reads it and never sets
     * it.
     */
    val navigateToLocationPermissionScreen: StateFlow<PermissionState> =
        permissionManager.locationPermissionState

    val navigateToNotificationPermissionState: StateFlow<PermissionState> =
        permissionManager.notificationPermissionState

    /**
     * Every HomeTabIntent subtype has a branch here, which keeps the when exhaustive. Most
     * branches store a one-shot event that stays in the state until clearEvent is called. If an
     * equal event is still set, the new state compares equal to the old one, and StateFlow
     * collectors see no new emission.
     */
    fun onIntent(intent: HomeTabIntent) {
        when (intent) {
            HomeTabIntent.OnPullToRefresh -> {
                // isRefreshing is set here before the fetch starts, and only the onCompletion step
                // in getHomeTab clears it.
                mutableHomeState.update { it ->
                    it.copy(
                        isRefreshing = true,
                    )
                }
                getHomeTab()
            }

            HomeTabIntent.Init -> {
                // The flag is set before the sync starts, so a repeated Init on the same ViewModel
                // does not start OneSignal again, while the home data is still fetched each time.
                if (!mutableHomeState.value.isOneSignalIdSynced) {
                    mutableHomeState.update { it ->
                        it.copy(
                            isOneSignalIdSynced = true,
                        )
                    }
                    startOneSignalUseCase()
                }
                getHomeTab()
            }

            HomeTabIntent.OnAddFundsClick -> {
                // The event is sent before the state changes, so it reports the balance and data
                // source shown at the time of the click.
                sendClickedAddFundsEvent()
                mutableHomeState.update { it ->
                    it.copy(
                        event = HomeTabEvent.OpenAddFunds,
                    )
                }
            }

            is HomeTabIntent.OnSelectAmountClick -> {
                // Analytics takes the amount as a Float, while the purchase-summary event keeps
                // the original amount value.
                sendClickedQuickFundOptionEvent(intent.amount.toFloat())
                mutableHomeState.update { it ->
                    it.copy(
                        event = HomeTabEvent.OpenPurchaseSummary(intent.amount),
                    )
                }
            }

            HomeTabIntent.OnWhereAreYouTravellingClick -> {
                sendStartedDiscoveryEvent()
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenDestinationsList,
                    )
                }
            }

            HomeTabIntent.OnUpgradeEsimClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenDestinationsList,
                    )
                }
            }

            is HomeTabIntent.OnBannerClick -> {
                // The banner's CTA opens through the same path as the popup CTA; only the source
                // tag tells them apart.
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenCTAModel(
                            ctaModel = intent.bannerModel.ctaModel,
                            source = ContentEngineLandingSource.BANNER
                        ),
                    )
                }
            }

            is HomeTabIntent.OnContentEngineGlobalCTAPositiveClick -> {
                // The dialog is marked as seen by its id before it is removed from the model. If
                // the model is null, the safe call leaves it null and only the preference is
                // saved.
                sharedPreferencesManager.saveContentEngineCTADialogSeen(intent.id)
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        homeTabModel = currentState.homeTabModel?.copy(contentEngineDialog = null),
                        event = HomeTabEvent.OpenCTAModel(
                            ctaModel = intent.ctaModel,
                            source = ContentEngineLandingSource.POPUP,
                        )
                    )
                }
            }

            is HomeTabIntent.OnContentEngineGlobalCTANegativeClick -> {
                // The dismiss path saves the same seen flag as the positive path but sets no
                // event.
                sharedPreferencesManager.saveContentEngineCTADialogSeen(intent.id)
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        homeTabModel = currentState.homeTabModel?.copy(contentEngineDialog = null)
                    )
                }
            }

            HomeTabIntent.OnAddCreditClick -> {
                // If no model has loaded yet, the country code falls back to an empty string and
                // the rate falls back to Dollar(0).
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenAddFundsWithCountry(
                            countryCode = currentState.homeTabModel?.cardDataModel?.countryCode
                                .orEmpty(),
                            rate = currentState.homeTabModel?.currentRateBasedOnCurrentLocation
                                ?: Dollar(0)
                        )
                    )
                }
            }

            HomeTabIntent.OnGetAPlanClick -> {
                // isUserLogin is always passed as true from this screen.
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenCountryDetail(
                            countryCode = currentState.homeTabModel?.cardDataModel?.countryCode.orEmpty(),
                            isUserLogin = true,
                        )
                    )
                }
            }

            is HomeTabIntent.OnPlanDetailClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenPlanDetail(
                            intent.plan
                        )
                    )
                }
            }

            is HomeTabIntent.OnRewardClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenRewardDetail(
                            intent.reward
                        )
                    )
                }
            }

            is HomeTabIntent.OnSeeAllRatesClick -> {
                // The selected tab comes from the intent, while the country comes from the loaded
                // card and is empty before any load.
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.NonOriginRates(
                            selectedTab = intent.selectedTab,
                            countryCode = currentState.homeTabModel?.cardDataModel?.countryCode.orEmpty()
                        )
                    )
                }
            }

            // The country code is read from mutableHomeState.value rather than the update lambda's
            // currentState; both refer to the same state when nothing else is writing.
            HomeTabIntent.OnTotalClick -> mutableHomeState.update { currentState ->
                currentState.copy(
                    event = HomeTabEvent.OpenWelcome(
                        countryCode = mutableHomeState.value.homeTabModel?.cardDataModel?.countryCode.orEmpty()
                    )
                )
            }

            HomeTabIntent.OnDataPlanClick -> mutableHomeState.update { currentState ->
                currentState.copy(
                    event = HomeTabEvent.OpenDestinationsList
                )
            }

            HomeTabIntent.OnPayGClick -> mutableHomeState.update { currentState ->
                currentState.copy(
                    event = HomeTabEvent.OpenAddFunds
                )
            }

            // The analytics call comes before the navigation event is set.
            HomeTabIntent.InstallEsimPositiveClick -> {
                sendInstallEsimClickedEvent()
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenInstallEsim
                    )
                }
            }

            HomeTabIntent.InstallEsimNegativeClick -> {
                // The dismissal is tracked, persisted through setEsimInstallSeen, and then hidden
                // in the in-memory model.
                sendAnalyticsEvent(
                    eventName = BratevoEventNames.MP_CLICKED_DISMISS_INSTALL_ESIM,
                    values = hashMapOf(
                        MPKeys.ENTRY_POINT.key to Values.MP_HOME.value,
                    ),
                    eventFrequency = EventFrequency.PostToMixpanel,
                )
                sharedPreferencesManager.setEsimInstallSeen()
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        homeTabModel = currentState.homeTabModel?.copy(
                            isInstallEsimVisible = false,
                        )
                    )
                }
            }

            is HomeTabIntent.OnOpenLocationPermissionSettingsClick -> {
                // The device-location flag from the intent is passed on, so the settings screen
                // can tell device location being off from the permission being missing.
                sendAnalyticsEvent(
                    eventName = BratevoEventNames.MP_CLICKED_LOCATION_PERMISSION,
                    values = hashMapOf(MPKeys.ENTRY_POINT.key to Values.MP_HOME.value),
                    eventFrequency = EventFrequency.PostToMixpanel,
                )
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenLocationSettings(
                            isLocationOff = intent.isDeviceLocationOff
                        )
                    )
                }
            }

            HomeTabIntent.OnRequestLocationPermissionClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.RequestLocationPermission
                    )
                }
            }

            HomeTabIntent.OnNumberClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenNumber
                    )
                }
            }

            is HomeTabIntent.OnTabChanged -> {
                // Tab changes don't alter the state.
            }

            // This shares the OpenNumber event with OnNumberClick but also logs an analytics
            // event.
            HomeTabIntent.OnGetANumberClick -> {
                sendGetANumberClickedEvent()
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenNumber
                    )
                }
            }

            HomeTabIntent.OnPromoClick -> {
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenPromo
                    )
                }
            }

            HomeTabIntent.OnVerifyNumberClick -> {
                sendVerifyNumberClickedEvent()
                mutableHomeState.update { currentState ->
                    currentState.copy(
                        event = HomeTabEvent.OpenVerifyNumber
                    )
                }
            }
        }
    }

    /**
     * Each call starts a new collection tied to viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    private fun getHomeTab() {
        val flow = homeTabUseCase()
        // Each new fetch sets the loading flag and clears any previous error before the use case
        // emits.
        flow.onStart {
            mutableHomeState.update {
                it.copy(
                    isLoading = true,
                    errorModel = null,
                )
            }
        }.onCompletion {
            // onCompletion runs on normal end, on error and on cancellation, so the loading and
            // refreshing flags are reset in all three cases. It sits upstream of catch, so it runs
            // before the error is stored.
            mutableHomeState.update {
                it.copy(
                    isLoading = false,
                    isRefreshing = false,
                )
            }
        }.catch { throwable ->
            mutableHomeState.update {
                // The error is stored while the previously loaded homeTabModel is kept, so the
                // screen can show stale data together with the error.
                it.copy(
                    errorModel = ThrowableResolver.resolve(throwable),
                )
            }
            // Errors are caught, so a failed fetch does not cancel viewModelScope; they are
            // reported under a fixed tag.
            crashReporter.recordError(throwable, "home_tab_fetch")
        }.onEach { homeTabModel ->
            mutableHomeState.update { currentState ->
                currentState.copy(
                    homeTabModel = homeTabModel,
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The sync flow is collected only for its side effects. The empty catch swallows upstream
     * failures, so a failed sync changes no state and does not cancel the scope.
     */
    private fun startOneSignalUseCase() {
        val flow = oneSignalUseCase()
        flow.onStart {
        }.onCompletion {
        }.catch {
        }.onEach {
        }.launchIn(viewModelScope)

    }

    /**
     * The UI calls this after consuming an event, so the same event is not handled again on the
     * next collection and a later equal event can emit again.
     */
    fun clearEvent() {
        mutableHomeState.update { currentState ->
            currentState.copy(
                event = null
            )
        }
    }

    /**
     * Builds the discovery payload from the loaded model. For example, with no model loaded it
     * sends balance Dollar(0), PayG data 0f, an empty destination and an empty data source.
     */
    fun sendStartedDiscoveryEvent() {
        val balance = mutableHomeState.value.homeTabModel?.userBalance ?: Dollar(0)
        // Only a PayG source carries data here; for a Plan or any other source the cast yields
        // null and the value falls back to 0f.
        val remainingPayGData =
            (mutableHomeState.value.homeTabModel?.cardDataModel?.source as? HomeCardUiModel.Source.PayG)?.data?.toGb()
                ?: 0f
        val currentDestination = getCurrentDestination()
        val activeDataSource = getActiveDataSourceText()
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_STARTED_DISCOVERY,
            values = hashMapOf(
                MPKeys.BALANCE.key to balance,
                MPKeys.PAYG_DATA.key to remainingPayGData,
                MPKeys.CURRENT_DESTINATION.key to currentDestination,
                MPKeys.ACTIVE_DATA_SOURCE.key to activeDataSource,
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Sends the same four fields as the discovery event under the add-funds event name.
     */
    fun sendClickedAddFundsEvent() {
        val balance = mutableHomeState.value.homeTabModel?.userBalance ?: Dollar(0)
        val remainingPayGData =
            (mutableHomeState.value.homeTabModel?.cardDataModel?.source as? HomeCardUiModel.Source.PayG)?.data?.toGb()
                ?: 0f
        val currentDestination = getCurrentDestination()
        val activeDataSource = getActiveDataSourceText()
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_ADD_FUNDS,
            values = hashMapOf(
                MPKeys.BALANCE.key to balance,
                MPKeys.PAYG_DATA.key to remainingPayGData,
                MPKeys.CURRENT_DESTINATION.key to currentDestination,
                MPKeys.ACTIVE_DATA_SOURCE.key to activeDataSource,
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Adds the chosen amount and the home entry point to the four shared fields.
     */
    fun sendClickedQuickFundOptionEvent(amount: Float) {
        val balance = mutableHomeState.value.homeTabModel?.userBalance ?: Dollar(0)
        val remainingPayGData =
            (mutableHomeState.value.homeTabModel?.cardDataModel?.source as? HomeCardUiModel.Source.PayG)?.data?.toGb()
                ?: 0f
        val currentDestination = getCurrentDestination()
        val activeDataSource = getActiveDataSourceText()
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_QUICK_FUND_OPTION,
            values = hashMapOf(
                MPKeys.BALANCE.key to balance,
                MPKeys.PAYG_DATA.key to remainingPayGData,
                MPKeys.CURRENT_DESTINATION.key to currentDestination,
                MPKeys.ACTIVE_DATA_SOURCE.key to activeDataSource,
                MPKeys.FUND_AMOUNT.key to amount,
                MPKeys.ENTRY_POINT.key to Values.MP_HOME.value,
            ),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Only the Location subtype carries a country code; any other subtype, or a model that has not
     * loaded, yields an empty string.
     */
    private fun getCurrentDestination(): String {
        val currentLocation = mutableHomeState.value.homeTabModel?.userCurrentLocation
        return if (currentLocation is UserCurrentLocation.Location) {
            currentLocation.currentLocationCountryCode
        } else {
            ""
        }
    }

    /**
     * null maps to an empty string, and any source that is neither PayG nor Plan is reported as
     * the reward source.
     */
    private fun getActiveDataSourceText(): String {
        val dataSource = mutableHomeState.value.homeTabModel?.cardDataModel?.source
        return when (dataSource) {
            is HomeCardUiModel.Source.PayG -> Values.MP_ACTIVE_DATA_SOURCE_PAYG.value
            is HomeCardUiModel.Source.Plan -> Values.MP_ACTIVE_DATA_SOURCE_PLAN.value
            null -> ""
            else -> Values.MP_ACTIVE_DATA_SOURCE_REWARD.value
        }
    }

    /**
     * Sends only the home entry point, with no balance or data-source fields.
     */
    fun sendInstallEsimClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_CREATE_NEW_ACCOUNT,
            values = hashMapOf(MPKeys.ENTRY_POINT.key to Values.MP_HOME.value),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    fun sendGetANumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_GET_NUMBER,
            values = hashMapOf(MPKeys.ENTRY_POINT.key to Values.MP_HOME.value),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Sends only the home entry point, like the get-a-number event.
     */
    fun sendVerifyNumberClickedEvent() {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.MP_CLICKED_VERIFY_NUMBER,
            values = hashMapOf(MPKeys.ENTRY_POINT.key to Values.MP_HOME.value),
            eventFrequency = EventFrequency.PostToMixpanel,
        )
    }
}
