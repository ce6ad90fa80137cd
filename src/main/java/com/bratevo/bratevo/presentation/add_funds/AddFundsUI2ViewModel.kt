/*
 * Backs the add-funds screen. getLastBenefit collects the use case's flow in viewModelScope and
 * publishes loading, error or result through mainState for the UI to observe. Balance, locale,
 * service fee and fee threshold are not kept in state; they are read on demand from the injected
 * managers. The analytics methods only forward to the logger, converting Dollar amounts to Float
 * for the two fund-amount events.
 */
package com.bratevo.bratevo.presentation.add_funds

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.AddFundsModel
import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.tracker.AddFundsAnalyticsLogger
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.add_funds.AddFundsUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.UserStateManager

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
import kotlinx.coroutines.flow.update

@HiltViewModel
class AddFundsUI2ViewModel @Inject constructor(
    private val addFundsUseCase: AddFundsUseCase,
    val localizationManager: LocalizationManager,
    val remoteConfigManager: RemoteConfigManager,
    val userStateManager: UserStateManager,
    private val analyticsLogger: AddFundsAnalyticsLogger,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Only this class writes the state, and mainState exposes it read-only. It starts as not
     * loading, with no error and no result.
     */
    private val _mainState: MutableStateFlow<AddFundsUI2State> =
        MutableStateFlow(AddFundsUI2State())
    val mainState: StateFlow<AddFundsUI2State> = _mainState

    /**
     * Each call launches a new collection of the use case flow, tied to the ViewModel's lifetime.
     * A new call does not cancel earlier collections.
     */
    fun getLastBenefit() {
        addFundsUseCase()
            .onStart {
                _mainState.update {
                    it.copy(isLoading = true)
                }
            }
            .onCompletion {
                // This runs when the flow ends for any reason. It sits before catch, so on failure
                // it clears loading first and catch then replaces the whole state.
                _mainState.update {
                    it.copy(isLoading = false)
                }
            }
            .catch {
                // This replaces the state outright, so an earlier result is dropped when an error
                // arrives. The throwable is mapped to an ErrorModel for display.
                _mainState.emit(
                    AddFundsUI2State(
                        isLoading = false,
                        errorModel = ThrowableResolver.resolve(it),
                        successModel = null
                    )
                )
            }
            .onEach {
                // Every emitted model becomes a fresh success state, which also clears any earlier
                // error.
                _mainState.emit(
                    AddFundsUI2State(
                        isLoading = false,
                        errorModel = null,
                        successModel = it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    fun userBalance(): Dollar = userStateManager.user.esimInfo.flexBalance

    fun getUserLocale(): Locale = localizationManager.getUserLocale()

    /**
     * The fee and threshold strings are read from remote config on each call and parsed into
     * Dollar values, not cached here.
     */
    fun serviceFee(): Dollar {
        return Dollar.fromString(remoteConfigManager.getAddFundsServiceFee())
    }

    fun serviceFeeThreshold(): Dollar {
        return Dollar.fromString(remoteConfigManager.getAddFundsServiceFeeThreshold())
    }

    fun sendViewItemFirebaseEvent(
        context: Context,
        addFundsSource: AddFundsSource,
        countryCode: String?
    ) {
        analyticsLogger.sendViewItemFirebaseEvent(context, addFundsSource, countryCode)
    }

    fun sendContentViewAppsFlyerEvent(context: Context, countryCode: String?) {
        analyticsLogger.sendContentViewAppsFlyerEvent(context, countryCode)
    }

    fun sendChoseFundAmountMixPanelEvent(fundAmount: Dollar, reward: Boolean) {
        analyticsLogger.sendChoseFundAmountMixPanelEvent(fundAmount.toFloat(), reward)
    }

    fun sendContinueAddFundsMixPanelEvent(fundAmount: Dollar, reward: Boolean) {
        analyticsLogger.sendContinueAddFundsMixPanelEvent(fundAmount.toFloat(), reward)
    }
}
