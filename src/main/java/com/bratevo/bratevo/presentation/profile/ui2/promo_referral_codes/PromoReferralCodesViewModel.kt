/*
 * Loads benefit codes through the use case and publishes them to the screen as one
 * PromoReferralCodesState flow. getCodes collects the use case's flow in viewModelScope, sets
 * isLoading when collection starts and clears it on completion, and each result or failure
 * replaces the whole state. resetState restores the defaults, and userLocale is read again from
 * the manager on each access.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.usecase.benefif_code.GetAllBenefitCodesUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.LocalizationManager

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
class PromoReferralCodesViewModel @Inject constructor(
    private val getAllBenefitCodesUseCase: GetAllBenefitCodesUseCase,
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    val userLocale: Locale
        get() = localizationManager.getUserLocale()

    private val _mainState = MutableStateFlow(PromoReferralCodesState())
    val mainState: StateFlow<PromoReferralCodesState> get() = _mainState

    /**
     * The launched Job is not kept, so each call adds a collection that runs until the flow ends
     * or the scope is cleared.
     */
    fun getCodes() {
        getAllBenefitCodesUseCase().onStart {
            _mainState.update { it.copy(isLoading = true) }
        }.onCompletion {
            _mainState.update { it.copy(isLoading = false) }
        }.catch {
            _mainState.emit(
                PromoReferralCodesState(
                    isLoading = false,
                    errorModel = ThrowableResolver.resolve(it)
                )
            )
        }.onEach {
            // Triple of submitted, redeemed and expired codes
            _mainState.emit(
                PromoReferralCodesState(
                    isLoading = false,
                    submitted = it.first,
                    redeemed = it.second,
                    expired = it.third,
                )
            )
        }.launchIn(viewModelScope)
    }

    /**
     * This does not cancel a running getCodes collection, which may still write state afterwards.
     */
    fun resetState() {
        _mainState.update {
            PromoReferralCodesState()
        }
    }
}
