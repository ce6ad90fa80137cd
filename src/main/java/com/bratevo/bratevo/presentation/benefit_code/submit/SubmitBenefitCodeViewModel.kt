/*
 * Submits a benefit code through a use case flow and publishes loading, success or error as one
 * SubmitBenefitCodeState in a StateFlow. submit builds the request from the caller's code and
 * channel plus the device id, then collects the flow in viewModelScope, where onStart,
 * onCompletion, catch and onEach each rewrite the state. Success analytics stay separate: the
 * caller must invoke sendPromoCodeSuccessEvent, since submit never does.
 */
package com.bratevo.bratevo.presentation.benefit_code.submit

import androidx.lifecycle.viewModelScope

import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.benefif_code.SubmitBenefitCodeUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import com.bratevo.bratevo.presentation.common.DeviceManager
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
class SubmitBenefitCodeViewModel @Inject constructor(
    private val submitBenefitCodeUseCase: SubmitBenefitCodeUseCase,
    private val deviceManager: DeviceManager,
    private val localizationManager: LocalizationManager,
    appEventTracker: AppEventTracker,
) : AnalyticsBaseViewModel(appEventTracker) {

    /**
     * Read from the localization manager on every access and never cached here.
     */
    val userLocale: Locale
        get() = localizationManager.getUserLocale()

    private val mutableMainState = MutableStateFlow(SubmitBenefitCodeState())
    /**
     * The same mutable flow is returned under the read-only type, so only this class writes state.
     */
    val mainState: StateFlow<SubmitBenefitCodeState>
        get() = mutableMainState

    fun submit(
        code: String,
        channel: SubmitBenefitCodeRequest.Channel
    ) {
        // Arguments are positional; only the code, device id and channel are filled, and the other
        // three are null.
        val request = SubmitBenefitCodeRequest(
            code,
            deviceManager.getDeviceId(),
            null,
            null,
            channel,
            null
        )

        // Each call starts its own collection, cancelled when viewModelScope is; catch sits above
        // onEach, so it handles only errors from the use case flow, not from onEach.
        submitBenefitCodeUseCase(request)
            .onStart {
                // copy keeps any earlier success or errorModel visible while the new request
                // loads.
                mutableMainState.update { state -> state.copy(isLoading = true) }
            }
            .onCompletion {
                // Runs on both normal and failing completion, before catch replaces the whole
                // state on error.
                mutableMainState.update { state -> state.copy(isLoading = false) }
            }
            .catch { throwable ->
                mutableMainState.emit(
                    SubmitBenefitCodeState(
                        isLoading = false,
                        success = null,
                        errorModel = ThrowableResolver.resolve(throwable)
                    )
                )
            }
            .onEach { benefitCode ->
                mutableMainState.emit(
                    SubmitBenefitCodeState(
                        isLoading = false,
                        success = benefitCode
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Sends the given code under the promo code key with the PostToAppsFlyer frequency through the
     * base class.
     */
    fun sendPromoCodeSuccessEvent(code: String) {
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_PROMO_CODE_SUCCESSFUL,
            values = hashMapOf(
                BratevoEventParameters.AFKeys.PROMO_CODE.key to code
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }
}
